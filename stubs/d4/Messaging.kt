// Stands in for the Flutter engine's binary messaging: messages stay on this side, as there is no engine.
package d4

import a2.SecureStorageHelper
import java.nio.ByteBuffer

/** The messenger: a handler per channel, with the task queue its messages are delivered on, if any. */
class f {
    private val handlers = HashMap<String?, Pair<t2.d0_2, u3.i_2?>>()

    fun l(channel: String?, handler: t2.d0_2?) = register(channel, handler, null)

    fun m(channel: String?, handler: t2.d0_2?, taskQueue: u3.i_2) = register(channel, handler, taskQueue)

    private fun register(channel: String?, handler: t2.d0_2?, taskQueue: u3.i_2?) = synchronized(handlers) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler to taskQueue
    }

    /** Hands the message and reply to the channel's handler; with no handler, reply is answered with null. */
    fun c(channel: String?, message: ByteBuffer?, reply: a_2?) {
        val entry = synchronized(handlers) { handlers[channel] }
        if (entry == null) {
            reply?.a(null)
            return
        }
        val (handler, taskQueue) = entry
        if (taskQueue == null) handler.a(message, reply) else taskQueue.executor.execute { handler.a(message, reply) }
    }
}

/** The codec: a encodes a value, b decodes one. */
interface l_2 {
    fun a(value: Any?): ByteBuffer?

    fun b(message: ByteBuffer?): Any?
}

fun interface c_2 {
    fun a(result: Any?)
}

fun interface b_2 {
    fun a(message: Any?, reply: c_2)
}

/** A binary reply: decodes with the channel's codec and passes the value on. */
class a_2(@JvmField val channel: SecureStorageHelper, @JvmField val reply: c_2, @JvmField val kind: Int) {
    fun a(message: ByteBuffer?) = reply.a((channel.tertiary as l_2).b(message))
}
