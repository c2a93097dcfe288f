/*
 * Runs SystemIdInfo storage against the app's work database under Robolectric. It also checks that
 * the task executor hands tasks to its service in submission order.
 */
package a2

import androidx.work.impl.WorkDatabase_Impl
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    @Test
    fun systemIdInfoIsStoredReplacedAndReadBack() {
        val store = SecureStorageHelper(WorkDatabase_Impl(RuntimeEnvironment.getApplication()))
        store.insertSystemIdInfo(g_2("spec-a", 0, 7))
        // Rows are keyed by work spec id and generation, so generation 1 becomes a new row beside
        // generation 0.
        store.insertSystemIdInfo(g_2("spec-a", 1, 8))
        assertEquals(8, store.getSystemIdInfo(j_2("spec-a", 1))!!.c)
        // An unknown id gives null instead of throwing.
        assertNull(store.getSystemIdInfo(j_2("spec-b", 0)))
        // The same id and generation replace the stored system id, 8 becoming 9, through INSERT OR
        // REPLACE.
        store.insertSystemIdInfo(g_2("spec-a", 1, 9))
        // A new database object opens the same file, so the rows persist: 7 for generation 0 and 9
        // for generation 1.
        val reopened = SecureStorageHelper(WorkDatabase_Impl(RuntimeEnvironment.getApplication()))
        assertEquals(listOf(7, 9), listOf(0, 1).map { reopened.getSystemIdInfo(j_2("spec-a", it))!!.c })
    }

    @Test
    fun executorRunsTasksInOrderOnTheService() {
        val service = Executors.newSingleThreadExecutor { Thread(it, "service") }
        val ran = Collections.synchronizedList(ArrayList<String>())
        val executor = SecureStorageHelper(service)
        executor.execute { ran += "first on ${Thread.currentThread().name}" }
        executor.execute { ran += "second on ${Thread.currentThread().name}" }
        // shutdown followed by awaitTermination waits for both tasks to finish. The single-thread
        // service runs them in the order they were submitted.
        service.shutdown()
        service.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf("first on service", "second on service"), ran)
    }
}
