// Stands in for kotlinx.coroutines' jobs and contexts.
package e5

interface w0_2

/** The state of a job that has not completed. */
interface q0_2

open class g1_2 : w0_2 {
    private var state: Any? = object : q0_2 {}
    private val handlers = ArrayList<s0_2>()

    /** A q0_2 until the job completes, then the value it completed with. */
    fun D(): Any? = synchronized(this) { state }

    /** Completes the job with value and runs its handlers; false when it was already complete. */
    fun K(value: Any?): Boolean {
        val toRun = synchronized(this) {
            if (state !is q0_2) return false
            state = value
            ArrayList(handlers).also { handlers.clear() }
        }
        toRun.forEach { it.handler(null) }
        return true
    }

    /** Registers handler for completion, or runs it at once if complete and invokeImmediately. */
    fun H(onCancelling: Boolean, invokeImmediately: Boolean, handler: s0_2): Any {
        // onCancelling is ignored here; in kotlinx.coroutines it makes the handler run once
        // cancelling starts.
        synchronized(this) {
            if (state is q0_2) {
                handlers.add(handler)
                return handler
            }
        }
        if (invokeImmediately) handler.handler(null)
        return handler
    }

    /** Attaches the job to a parent; only null is given here, so there is nothing to attach. */
    fun G(parent: w0_2?) {}
}

/** A job whose value is completed with K. */
class m(@JvmField val active: Boolean) : g1_2()

/** A completion node: its handler is run with the cause, null on plain completion. */
class s0_2(@JvmField val handler: f5.c_2)

/** A coroutine scope. */
interface v_2 {
    fun e(): u_2
}

/** A coroutine context. */
class u_2(@JvmField val elements: Map<Any, Any>) {
    fun l(key: Any): Any? = elements[key]

    companion object {
        /** The job's key. */
        @JvmField
        val i = Any()
    }
}
