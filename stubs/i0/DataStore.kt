// Stands in for AndroidX DataStore: a store whose data is kept in memory, its coordinator and its migration run.
package i0

import a2.SecureStorageHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The actor's message consumer. */
interface e_2

/** The count of waiting messages. */
class a_2(@JvmField val value: Int)

/** A state holding data that was read. */
class d_2(@JvmField val data: Any?)

/** The store's in-memory cache: keeps the newest state. */
class h0_2 {
    @JvmField
    var state: d_2? = null

    fun u(state: d_2) {
        this.state = state
    }
}

class g0_2(@JvmField var data: Any?) {
    @JvmField
    val o = h0_2()

    private val coordinator = x0_2()

    fun g(): x0_2 = coordinator

    companion object {
        /** Reads the stored data. */
        fun e(store: g0_2, hasWriteLock: Boolean): Any = d_2(store.data)
    }
}

/** The coordinator: runs blocks under the store's lock. */
class x0_2 {
    private val lock = Mutex()

    suspend fun b(block: m): Any? = lock.withLock { block.a() }
}

/** The migration run: applies each migration of init.tertiary to the stored data, in order, and stores the result. */
class m(@JvmField val store: g0_2, @JvmField val init: SecureStorageHelper, @JvmField val continuation: Any?) {
    suspend fun a(): Any? {
        var data = (g0_2.e(store, true) as d_2).data
        for (migration in init.tertiary as List<*>) {
            @Suppress("UNCHECKED_CAST")
            data = (migration as (Any?) -> Any?)(data)
        }
        store.data = data
        return d_2(data)
    }
}
