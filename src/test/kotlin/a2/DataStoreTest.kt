/*
 * Tests two DataStore helpers. The first is a startup that runs migrations over an in-memory store
 * under its coordinator's lock. The second is an actor whose message channel closes when the job
 * of its scope completes. The migration lambdas count how often they run and can be made to throw,
 * so the tests can see whether a failed startup runs again.
 */
package a2

import java.io.IOException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DataStoreTest {
    private val store = i0.g0_2("v1")
    private var runs = 0
    private var failing = false
    /**
     * Appends "+a" and counts every call. When failing is set it throws before appending, so the
     * stored data stays unchanged.
     */
    private val appendA: (Any?) -> Any? = {
        runs++
        if (failing) throw IOException("disk full")
        "$it+a"
    }

    @Test
    fun startupRunsMigrationsOnce() = runBlocking {
        val startup = SecureStorageHelper(store, listOf(appendA, { data: Any? -> "$data+b" }))
        // The second await must not run the migrations again. runs stays at 1, and "+a+b" is added
        // once, both in the cache o and in the store.
        startup.awaitCompletion()
        startup.awaitCompletion()
        assertEquals(listOf("v1+a+b", "v1+a+b", 1), listOf(store.o.state!!.data, store.data, runs))
    }

    @Test
    fun startupWithoutMigrationsCachesTheStoredData() = runBlocking {
        SecureStorageHelper(store, emptyList<Any>()).awaitCompletion()
        assertEquals("v1", store.o.state!!.data)
    }

    @Test
    fun failedMigrationLeavesStartupIncompleteForTheNextCall() {
        failing = true
        val startup = SecureStorageHelper(store, listOf(appendA))
        assertThrows(IOException::class.java) { runBlocking { startup.awaitCompletion() } }
        // After the failure the startup's job is still in its incomplete state. That is why the
        // next await runs the migration again, taking runs to 2.
        assertTrue((startup.secondary as e5.m).D() is e5.q0_2)
        failing = false
        runBlocking { startup.awaitCompletion() }
        assertEquals(listOf("v1+a", 2), listOf(store.data, runs))
    }

    private val causes = ArrayList<Throwable?>()
    private val consumer = object : i0.e_2 {}

    private fun scope(vararg elements: Pair<Any, Any>) = object : e5.v_2 {
        override fun e() = e5.u_2(mapOf(*elements))
    }

    /**
     * trySend on a closed channel reports isClosed, which lets the test probe the actor's channel
     * without receiving from it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun closed(actor: SecureStorageHelper) = (actor.tertiary as SendChannel<Any?>).trySend(0).isClosed

    @Test
    fun actorClosesItsChannelWhenTheScopeJobCompletes() {
        val job = e5.m(true)
        val actor = SecureStorageHelper(scope(e5.u_2.i to job), { causes += it }, consumer)
        assertTrue(causes.isEmpty())
        // Completing the job runs its handlers with a null cause. The handler passes that cause to
        // onComplete and closes the channel with it.
        job.K(Unit)
        assertEquals(listOf<Throwable?>(null), causes)
        assertTrue(closed(actor))
    }

    @Test
    fun actorOnScopeWithoutJobRegistersNothing() {
        // The scope has no job under the job key, so nothing is registered: no cause is recorded
        // and the channel stays open.
        val actor = SecureStorageHelper(scope(), { causes += it }, consumer)
        assertTrue(causes.isEmpty())
        assertFalse(closed(actor))
    }
}
