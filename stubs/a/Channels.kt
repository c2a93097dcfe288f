// Stands in for kotlinx.coroutines' Channel factory; hands on to kotlinx-coroutines-core.
package a

import kotlinx.coroutines.channels.Channel

object a_2 {
    /** A channel of the given capacity; mask marks the arguments left at their defaults. */
    fun a(capacity: Int, onBufferOverflow: Any?, mask: Int): Channel<Any?> = Channel(capacity)
}
