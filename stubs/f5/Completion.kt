// Stands in for DataStore's actor completion handler.
package f5

import a2.SecureStorageHelper
import kotlinx.coroutines.channels.SendChannel

/** Calls onComplete with the cause and closes the actor's message channel with it. */
class c_2(@JvmField val onComplete: b2.s_2, @JvmField val actor: SecureStorageHelper, @JvmField val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete.a(cause)
        (actor.tertiary as SendChannel<*>).close(cause)
    }
}
