package a2

/** A SystemIdInfo row: work spec id, generation and system id. */
class g_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int)
