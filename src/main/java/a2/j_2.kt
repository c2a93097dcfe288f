package a2

/** A work spec id and its generation. */
class j_2(@JvmField val a: String, @JvmField val b: Int)
