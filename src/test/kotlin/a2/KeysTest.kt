/*
 * Checks the key and parameter builders: AES-CTR-HMAC keys and their output prefix, AES-GCM and
 * variant parameters, HMAC parameters, and a registry builder for parsers and serializers. The
 * fails helper asserts a GeneralSecurityException whose message contains a given fragment, so each
 * case pins down why a build is refused. key() returns a valid setup, and single tests break one
 * field of it at a time.
 */
package a2

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class KeysTest {
    private fun fails(message: String, build: () -> Unit) {
        val error = assertThrows(GeneralSecurityException::class.java, build)
        // Passes the actual message as the assertion label, so a mismatch shows the real text.
        assertTrue(error.message, error.message!!.contains(message))
    }

    private fun secret(size: Int) = a3.b_2(a3.a_2(ByteArray(size)))

    /**
     * The parameters ask for a 16-byte AES key and a 32-byte HMAC key, which match the secrets set
     * in secondary and tertiary. quaternary holds the ID.
     */
    private fun key(variant: l2.i_2, id: Int?) = SecureStorageHelper(9, false).apply {
        primary = l2.j_2(16, 32, variant)
        secondary = secret(16)
        tertiary = secret(32)
        quaternary = id
    }

    @Test
    fun keyPrefixFollowsTheVariant() {
        // The prefix is one leading byte that depends on the variant, followed by the ID's four
        // bytes in big-endian order: 0x01020304 gives 1, 2, 3, 4. NO_PREFIX with no ID gives an
        // empty prefix.
        assertArrayEquals(byteArrayOf(1, 1, 2, 3, 4), key(l2.i_2.h, 0x01020304).buildKey().outputPrefix.a)
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4), key(l2.i_2.i, 0x01020304).buildKey().outputPrefix.a)
        assertArrayEquals(byteArrayOf(), key(l2.i_2.j, null).buildKey().outputPrefix.a)
    }

    @Test
    fun keyRefusesMissingOrMismatchedInput() {
        fails("without parameters") { key(l2.i_2.h, 1).apply { primary = null }.buildKey() }
        fails("without key material") { key(l2.i_2.h, 1).apply { tertiary = null }.buildKey() }
        fails("AES key size mismatch") { key(l2.i_2.h, 1).apply { secondary = secret(32) }.buildKey() }
        fails("HMAC key size mismatch") { key(l2.i_2.h, 1).apply { tertiary = secret(16) }.buildKey() }
        // j_2.a requires an ID for every variant except NO_PREFIX. So a null ID with CRUNCHY
        // fails, and so does an ID with NO_PREFIX.
        fails("without ID requirement with parameters with") { key(l2.i_2.h, null).buildKey() }
        fails("with ID requirement with parameters without") { key(l2.i_2.j, 1).buildKey() }
    }

    @Test
    fun gcmAndVariantParametersTakeTheSizesSet() {
        val builder = SecureStorageHelper(10, false)
        // The defaults give an IV size of 12 and a tag size of 16, as the assertion below shows.
        builder.setKeySize(32)
        builder.useDefaultIvSize()
        builder.useDefaultTagSize()
        builder.quaternary = l2.i_2.i
        val gcm = builder.buildGcmParameters()
        assertEquals(listOf(32, 12, 16, l2.i_2.i), listOf(gcm.keySize, gcm.ivSize, gcm.tagSize, gcm.variant))
        // The builder keeps its state between builds. After the key and IV sizes change, the
        // variant parameters still carry tag size 16 and variant TINK.
        builder.setKeySize(16)
        builder.setIvSize(16)
        val variant = builder.buildVariantParameters()
        assertEquals(listOf(16, 16, 16, l2.i_2.i), listOf(variant.keySize, variant.ivSize, variant.tagSize, variant.variant))
    }

    @Test
    fun gcmParametersRefuseBadSizesAndUnsetFields() {
        val builder = SecureStorageHelper(10, false)
        // A key size of 20 throws InvalidAlgorithmParameterException at once, and an 8-byte IV is
        // refused with a message.
        assertThrows(InvalidAlgorithmParameterException::class.java) { builder.setKeySize(20) }
        fails("Invalid IV size") { builder.setIvSize(8) }
        // Unset fields are reported in the order key, IV, variant, tag, so each field that gets
        // set moves the error to the next unset one.
        fails("Key size is not set") { builder.buildGcmParameters() }
        builder.setKeySize(16)
        fails("IV size is not set") { builder.buildGcmParameters() }
        builder.useDefaultIvSize()
        fails("Variant is not set") { builder.buildGcmParameters() }
        builder.quaternary = l2.i_2.j
        fails("Tag size is not set") { builder.buildGcmParameters() }
        fails("Tag size is not set") { builder.buildVariantParameters() }
    }

    private val variant = u2.i_2("TINK")

    /**
     * primary, secondary and tertiary hold the key size, tag size and hash type. The variant
     * object is shared so that assertSame can check it reaches the parameters as the same
     * instance.
     */
    private fun hmac(key: Int?, tag: Int?, hash: u2.h_2?) = SecureStorageHelper(11, false).apply {
        primary = key
        secondary = tag
        tertiary = hash
        quaternary = variant
    }

    @Test
    fun hashParametersTakeTheSizesSet() {
        val parameters = hmac(16, 32, u2.h_2.d).buildHashParameters()
        assertEquals(listOf(16, 32, u2.h_2.d), listOf(parameters.keySize, parameters.tagSize, parameters.hashType))
        assertSame(variant, parameters.variant)
    }

    @Test
    fun hashParametersRefuseSizesOutOfBounds() {
        // A 15-byte key is refused. By the messages, the tag must be at least 10 bytes and at most
        // 20 bytes for SHA1 or 64 bytes for SHA512.
        assertThrows(InvalidAlgorithmParameterException::class.java) { hmac(15, 32, u2.h_2.d).buildHashParameters() }
        fails("must be at least 10 bytes") { hmac(16, 9, u2.h_2.d).buildHashParameters() }
        fails("at most 20 bytes for SHA1") { hmac(16, 21, u2.h_2.b).buildHashParameters() }
        fails("at most 64 bytes for SHA512") { hmac(16, 65, u2.h_2.f).buildHashParameters() }
        fails("hash type is not set") { hmac(16, 32, null).buildHashParameters() }
    }

    @Test
    fun registryBuilderKeepsOneEntryPerIndexAndCopiesTheRegistry() {
        val builder = SecureStorageHelper(14)
        val keyParser = t2.b_2("key")
        builder.registerKeyParser(keyParser)
        builder.registerKeySerializer(t2.d_2(String::class.java))
        builder.registerParametersParser(t2.q_2("parameters"))
        builder.registerParametersSerializer(t2.s_2(Int::class.java))
        // Registering the same parser object again is accepted. The fails calls below show that a
        // different instance with the same arguments is refused.
        builder.registerKeyParser(keyParser)
        fails("non-equal parser") { builder.registerKeyParser(t2.b_2("key")) }
        fails("non-equal serializer") { builder.registerKeySerializer(t2.d_2(String::class.java)) }
        fails("non-equal parser") { builder.registerParametersParser(t2.q_2("parameters")) }
        fails("non-equal serializer") { builder.registerParametersSerializer(t2.s_2(Int::class.java)) }

        // The registry built from the builder holds one entry in each map. A builder created from
        // the registry copies those maps, so adding a second key parser grows only the copy to 2
        // while the registry stays at 1.
        val registry = t2.i0_2(builder)
        assertSame(keyParser, registry.b[t2.g0_2(t2.c0_2::class.java, "key")])
        val again = SecureStorageHelper(registry)
        again.registerKeyParser(t2.b_2("other"))
        assertEquals(listOf(1, 1, 1, 1), listOf(registry.a, registry.b, registry.c, registry.d).map { it.size })
        val copied = listOf(again.primary, again.secondary, again.tertiary, again.quaternary)
        assertEquals(listOf(1, 2, 1, 1), copied.map { (it as Map<*, *>).size })
    }
}
