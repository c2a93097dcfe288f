// Stands in for the Tink crypto library's AES-CTR-HMAC and AES-GCM keys and parameters.
package l2

import a3.b_2

/** A variant of the key's output prefix. */
class i_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val h = i_2("CRUNCHY")

        @JvmField
        val i = i_2("TINK")

        @JvmField
        val j = i_2("NO_PREFIX")
    }
}

/** AES key size a, HMAC key size b and variant e. */
class j_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val e: i_2) {
    /** Every variant but j needs an ID. */
    fun a(): Boolean = e != i_2.j
}

class e_2(
    @JvmField val parameters: j_2,
    @JvmField val aesKey: b_2,
    @JvmField val hmacKey: b_2,
    @JvmField val outputPrefix: a3.a_2,
    @JvmField val idRequirement: Int?
)

class m(@JvmField val keySize: Int?, @JvmField val ivSize: Int?, @JvmField val tagSize: Int?, @JvmField val variant: i_2?)

class p_2(@JvmField val keySize: Int?, @JvmField val ivSize: Int?, @JvmField val tagSize: Int?, @JvmField val variant: i_2?)
