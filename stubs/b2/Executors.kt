// Stands in for AndroidX WorkManager's task executor and DataStore's completion callback.
package b2

import java.util.concurrent.Executor

/** Runs each task on the wrapped executor. */
class r_2(@JvmField val executor: Executor, @JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}

fun interface s_2 {
    fun a(cause: Throwable?)
}
