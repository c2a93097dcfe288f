// Stands in for kotlinx.coroutines' Mutex; hands on to kotlinx-coroutines-core.
package m5

import kotlinx.coroutines.sync.Mutex

class d_2 {
    private val mutex = Mutex()

    suspend fun c() = mutex.lock()

    fun e(owner: Any?) = mutex.unlock(owner)
}
