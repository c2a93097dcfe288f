// Stands in for the secure storage plugin's cipher interface.
package l3

import android.content.Context

interface f {
    fun encrypt(bytes: ByteArray): ByteArray

    fun decrypt(cipher: ByteArray): ByteArray

    fun deleteStoredKey(context: Context)
}
