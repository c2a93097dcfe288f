// Stands in for the Tink crypto library's byte holders.
package a3

/** Bytes. */
class a_2(@JvmField val a: ByteArray)

/** Secret bytes. */
class b_2(@JvmField val i: a_2)
