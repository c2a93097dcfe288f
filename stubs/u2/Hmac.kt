// Stands in for the Tink crypto library's HMAC parameters.
package u2

/** A hash type. */
class h_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val b = h_2("SHA1")

        @JvmField
        val c = h_2("SHA224")

        @JvmField
        val d = h_2("SHA256")

        @JvmField
        val e = h_2("SHA384")

        @JvmField
        val f = h_2("SHA512")
    }
}

/** An HMAC variant. */
class i_2(@JvmField val name: String)

class j_2(@JvmField val keySize: Int?, @JvmField val tagSize: Int?, @JvmField val variant: i_2?, @JvmField val hashType: h_2?)
