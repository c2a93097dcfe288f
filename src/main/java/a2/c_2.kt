package a2

import java.util.concurrent.CountDownLatch

/** A call that waits for the data migration to end; k3.j_2.z releases its latch. */
class c_2 {
    /**
     * It starts at one, so a single countDown releases every thread waiting on it.
     */
    @JvmField
    val latch = CountDownLatch(1)
}
