/*
 * Tests the storage cipher built from an RSA cipher and the plugin options, and the callback that
 * reports the outcome of a "CBC to GCM" migration. The cipher tests encrypt through a helper
 * holding the public key and decrypt through one holding the private key. That works only because
 * helpers sharing the same options share one stored key. The migration tests seed the preferences
 * and check whether a failure keeps them or clears them.
 */
package a2

import android.content.Context
import java.security.Key
import java.security.KeyPairGenerator
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    private val options = k3.k_2("store", false)

    private fun rsa(mode: Int, key: Key) = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(mode, key) }

    /**
     * Helpers built on these options share one stored key: after deleteStoredKey, a new helper can
     * no longer decrypt older output.
     */
    private fun wrapping() = SecureStorageHelper(context, rsa(Cipher.ENCRYPT_MODE, keys.public), options)

    @Test
    fun cipherKeepsItsKeyWrappedUntilDeleted() {
        val secret = wrapping().encrypt("hello".toByteArray())
        // For the 5-byte input, this test fixes the output length at 33 bytes.
        assertEquals(33, secret.size)
        val unwrapping = SecureStorageHelper(context, rsa(Cipher.DECRYPT_MODE, keys.private), options)
        assertEquals("hello", String(unwrapping.decrypt(secret)))
        unwrapping.deleteStoredKey(context)
        val renewed = wrapping()
        // After deletion the new helper uses a different key, so the tag check fails with
        // AEADBadTagException rather than returning wrong bytes.
        assertThrows(AEADBadTagException::class.java) { renewed.decrypt(secret) }
    }

    @Test
    fun alteredByteFailsDecrypt() {
        val storage = wrapping()
        val secret = storage.encrypt("hello".toByteArray())
        // Changing a single byte, here at index 20, makes authentication fail.
        secret[20] = (secret[20] + 1).toByte()
        assertThrows(AEADBadTagException::class.java) { storage.decrypt(secret) }
    }

    private class Recorder : k3.p_2 {
        val told = ArrayList<Any?>()

        override fun onMigrationSuccess(obj: Any?) {
            told += "success"
        }

        override fun onMigrationFailure(error: Exception) {
            told += error
        }
    }

    private val recorder = Recorder()
    /**
     * Each test instance gets a fresh latch with count 1. The assertions show that only a success
     * path releases it.
     */
    private val call = c_2()

    private fun migration(resetOnError: Boolean): SecureStorageHelper {
        // Seeds a value so the tests can see whether a failure keeps the preferences or clears
        // them.
        context.getSharedPreferences("store", 0).edit().putString("value", "kept").commit()
        return SecureStorageHelper(k3.j_2(context, k3.k_2("store", resetOnError)), call, recorder, "CBC to GCM")
    }

    @Test
    fun migrationSuccessReleasesTheCall() {
        migration(false).onMigrationSuccess(null)
        assertEquals(0, call.latch.count)
        assertEquals(listOf<Any?>("success"), recorder.told)
    }

    @Test
    fun migrationFailureKeepsDataUnlessResetOnError() {
        val cause = IllegalStateException("bad key")
        migration(false).onMigrationFailure(cause)
        val error = recorder.told.single() as Exception
        // Without resetOnError, the cause is wrapped in an exception whose message names the
        // migration in parentheses. The latch stays at 1 and the seeded value survives.
        assertTrue(error.message, error.message!!.contains("(CBC to GCM)"))
        assertSame(cause, error.cause)
        assertEquals(1, call.latch.count)
        assertEquals("kept", context.getSharedPreferences("store", 0).getString("value", null))

        recorder.told.clear()
        // With resetOnError, the failure clears the preferences and ends as a success: the
        // recorder is told "success" and the latch drops to 0.
        migration(true).onMigrationFailure(cause)
        assertTrue(context.getSharedPreferences("store", 0).all.isEmpty())
        assertEquals(listOf<Any?>("success"), recorder.told)
        assertEquals(0, call.latch.count)
    }
}
