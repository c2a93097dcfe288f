/*
 * Behaviour depends on the kind chosen by the constructor: the four untyped slots hold different
 * objects for each kind, and each method casts them back, so a method called on an object of
 * another kind fails with a ClassCastException. Kind 12 keeps an AES-256 key, stored in shared
 * preferences after passing through a supplied cipher, and encrypts or decrypts with AES-GCM,
 * putting the 12-byte nonce in front of each ciphertext. Other kinds check and build key or
 * parameter objects from sizes set by the setters, and register parsers and serializers in four
 * maps. They also report storage migration results, build spanned text, run database queries and
 * send messages on a named channel.
 */
package a2

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import e5.g1_2
import e5.q0_2
import e5.s0_2
import e5.w0_2

import i0.g0_2
import i0.x0_2

import io.flutter.embedding.engine.FlutterJNI

import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ExecutorService

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

import t2.c0_2
import t2.d0_2
import t2.h0_2
import t2.i0_2

class SecureStorageHelper : k3.p_2, l3.f {
    /**
     * Tag set once by each constructor and never changed; it decides what the four slots below
     * hold and which methods may be called.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; by kind it holds the preferences name, a scope, a database, an executor, a
     * messenger, a registry map, a key size, a migration call or the text to style.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Sets only the kind and leaves every slot null, so the builders throw until the setters or
     * other code fill the slots they check.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 loads or creates the data key. With a stored value, the Base64 text is decoded and
     * passed through the supplied cipher's doFinal to get the raw key. With none, 32 random bytes
     * become the key, and their doFinal result is saved under the fixed preference key. The
     * supplied cipher is used only here; data work uses a separate AES/GCM instance kept in
     * secondary.
     */
    @Throws(
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    constructor(context: Context, wrappingCipher: Cipher?, options: k3.k_2) {
        this.kind = 12
        val preferencesName = options.b()
        this.primary = preferencesName
        val secureRandom = SecureRandom()
        this.tertiary = secureRandom
        val secretKeySpec: SecretKeySpec
        val cipher = wrappingCipher ?: Cipher.getInstance("AES/GCM/NoPadding")
        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val storedKey = sharedPreferences.getString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", null)
        if (storedKey != null) {
            secretKeySpec = SecretKeySpec(cipher.doFinal(Base64.decode(storedKey, Base64.DEFAULT)), "AES")
        } else {
            // 32 bytes gives a 256-bit AES key.
            val keyBytes = ByteArray(32)
            secureRandom.nextBytes(keyBytes)
            secretKeySpec = SecretKeySpec(keyBytes, "AES")
            val wrappedKey = cipher.doFinal(keyBytes)
            val editor = sharedPreferences.edit()
            editor.putString("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK", Base64.encodeToString(wrappedKey, Base64.DEFAULT))
            // apply() writes to disk asynchronously, so the constructor can return before the
            // stored key is persisted.
            editor.apply()
        }
        // The raw key stays in memory for this object's lifetime; deleteStoredKey removes only the
        // persisted copy.
        this.quaternary = secretKeySpec
        this.secondary = Cipher.getInstance("AES/GCM/NoPadding")
    }

    /**
     * Kind 5 keeps the scope and consumer, an unbounded channel so sends never wait for space, and
     * an i0.a_2 built with 0. When the scope's context yields a job for e5.u_2.i, a handler
     * wrapping onComplete and this object is attached through H; with no job nothing is attached.
     */
    constructor(scope: e5.v_2, onComplete: b2.s_2, consumeMessage: i0.e_2) {
        this.kind = 5
        this.primary = scope
        this.secondary = consumeMessage
        this.tertiary = Channel<Any?>(Channel.UNLIMITED)
        this.quaternary = i0.a_2(0)
        val job = scope.e().l(e5.u_2.i) as w0_2?
        if (job != null) {
            val completionHandler = f5.c_2(onComplete, this, 1)
            (job as g1_2).H(false, true, s0_2(completionHandler))
        }
    }

    /**
     * Kind 0 keeps the database and three helpers built from it; insertSystemIdInfo writes through
     * the b_2 in secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = b_2(database, 2)
        this.tertiary = h_2(database, 0)
        this.quaternary = h_2(database, 1)
    }

    /**
     * Kind 1 derives the coroutine dispatcher in secondary from the same executor that execute
     * uses, so coroutines and plain runnables share the given service; tertiary is a Handler on
     * the main thread.
     */
    constructor(service: ExecutorService) {
        this.kind = 1
        this.tertiary = Handler(Looper.getMainLooper())
        this.quaternary = y.b_2(this, 2)
        val executor = b2.r_2(service, 0)
        this.primary = executor
        this.secondary = executor.asCoroutineDispatcher()
    }

    /**
     * Kind 14 starts with four empty maps, filled by the register methods: key serializers in
     * primary, key parsers in secondary, parameter serializers in tertiary, parameter parsers in
     * quaternary. Any other kind gets an empty set plus two a6.b_2 objects built with 8 and 7.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.tertiary = HashMap<Any?, Any?>()
                this.quaternary = HashMap<Any?, Any?>()
            }
            else -> {
                val libraryLoader = a6.b_2(8)
                val libraryInstaller = a6.b_2(7)
                this.primary = HashSet<Any?>()
                this.secondary = libraryLoader
                this.tertiary = libraryInstaller
            }
        }
    }

    /**
     * Copies each of the registry's four maps, so later registrations here leave the registry
     * unchanged.
     */
    constructor(registry: i0_2) {
        this.kind = 14
        this.primary = HashMap(registry.a)
        this.secondary = HashMap(registry.b)
        this.tertiary = HashMap(registry.c)
        this.quaternary = HashMap(registry.d)
    }

    /**
     * Kind 3 stores the channel binding that invokeChannel and setResultCallback use; taskQueue
     * may be null.
     */
    constructor(messenger: d4.f, channel: String?, codec: d4.l_2, taskQueue: u3.i_2?) {
        this.kind = 3
        this.primary = messenger
        this.secondary = channel
        this.tertiary = codec
        this.quaternary = taskQueue
    }

    /**
     * Kind 13 reads a metadata list from a ByteBuffer. A field offset from a(n) is zero when the
     * field is absent, and its length is then taken as 0. Otherwise the int at the field position
     * is a relative offset to a vector whose first int is its length.
     */
    constructor(typeface: Typeface?, metadataList: n0.b_2) {
        this.kind = 13
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = m0.t(1024)
        val listOffset = metadataList.a(6)
        val listLength = if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.h
            val vectorStart = (metadataList.k as ByteBuffer).getInt(vectorPosition) + vectorPosition
            (metadataList.k as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Two chars per item, because Character.toChars writes a code point above U+FFFF as a
        // surrogate pair; item i's id goes at index i*2, so 3 items need 6 chars.
        this.secondary = CharArray(listLength * 2)
        // Reads the same field 6 length again, so the loop runs once per slot pair sized above.
        val countOffset = metadataList.a(6)
        val itemCount = if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.h
            val vectorStart = (metadataList.k as ByteBuffer).getInt(vectorPosition) + vectorPosition
            (metadataList.k as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        for (index in 0 until itemCount) {
            val metadataItem = m0.p_2(this, index)
            val idTable = metadataItem.b()
            val idOffset = idTable.a(4)
            // An absent id field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (idTable.k as ByteBuffer).getInt(idOffset + idTable.h) else 0,
                this.secondary as CharArray,
                index * 2
            )
            val codepointsTable = metadataItem.b()
            val codepointsOffset = codepointsTable.a(16)
            val codepointsLength = if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + codepointsTable.h
                val vectorStart = (codepointsTable.k as ByteBuffer).getInt(vectorPosition) + vectorPosition
                (codepointsTable.k as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // An item with an empty field-16 vector is rejected, so the end index passed below is
            // never negative.
            if (codepointsLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val rootNode = this.tertiary as m0.t
            val lengthTable = metadataItem.b()
            val lengthOffset = lengthTable.a(16)
            val lastLength = if (lengthOffset != 0) {
                val vectorPosition = lengthOffset + lengthTable.h
                val vectorStart = (lengthTable.k as ByteBuffer).getInt(vectorPosition) + vectorPosition
                (lengthTable.k as ByteBuffer).getInt(vectorStart)
            } else {
                0
            }
            // Adds the item under the root node over positions 0 to its vector length minus one; a
            // vector of length 3 gives end index 2.
            rootNode.a(metadataItem, 0, lastLength - 1)
        }
    }

    /**
     * Kind 4 creates the completion object with e5.m(true) and calls G(null) once; awaitCompletion
     * checks it. toList copies the tasks, so later changes to the caller's list are not seen.
     */
    constructor(dataStore: g0_2, list: List<*>) {
        this.kind = 4
        this.quaternary = dataStore
        this.primary = Mutex()
        val job: g1_2 = e5.m(true)
        job.G(null)
        this.secondary = job
        this.tertiary = list.toList()
    }

    /**
     * Kind 2 only stores the four given values.
     */
    constructor(name: String?, values: Array<String>?, extra: String?, target: c4.r_2?) {
        this.kind = 2
        this.primary = name
        this.secondary = values
        this.quaternary = extra
        this.tertiary = target
    }

    /**
     * Kind 8 holds the migration state; tertiary is the algorithm-change text put into the failure
     * message.
     */
    constructor(storagePlugin: k3.j_2, call: c_2, callback: k3.p_2, algorithmChange: String?) {
        this.kind = 8
        this.quaternary = storagePlugin
        this.primary = call
        this.secondary = callback
        this.tertiary = algorithmChange
    }

    /**
     * 16-byte tag size, read by buildGcmParameters and buildVariantParameters.
     */
    fun useDefaultTagSize() {
        this.tertiary = 16
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Draws a fresh random 12-byte nonce for each call, since GCM must never reuse a nonce with
     * one key. The output is the nonce followed by the ciphertext, with GCM's 16-byte tag at the
     * end. A 5-byte input gives 21 bytes of ciphertext and 33 bytes of output.
     */
    override fun encrypt(bytes: ByteArray): ByteArray {
        val nonce = ByteArray(12)
        (this.tertiary as SecureRandom).nextBytes(nonce)
        // 128 is the tag length in bits, that is 16 bytes.
        val parameterSpec = GCMParameterSpec(128, nonce)
        val cipher = this.secondary as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, this.quaternary as SecretKeySpec, parameterSpec)
        val ciphertext = cipher.doFinal(bytes)
        val output = ByteArray(ciphertext.size + 12)
        System.arraycopy(nonce, 0, output, 0, 12)
        System.arraycopy(ciphertext, 0, output, 12, ciphertext.size)
        return output
    }

    /**
     * Removes only the stored key; the in-memory key in quaternary still works until this object
     * is dropped.
     */
    override fun deleteStoredKey(context: Context) {
        context.getSharedPreferences(primary as String?, Context.MODE_PRIVATE).edit().remove("BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK").apply()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class
    )
    /**
     * Expects encrypt's layout: bytes 0 to 11 are the nonce, the rest is ciphertext plus tag.
     * Input shorter than 12 bytes throws on the first copy. A wrong key or any altered byte makes
     * doFinal fail the tag check with AEADBadTagException, a BadPaddingException. A 33-byte input
     * yields a 21-byte ciphertext part and a 5-byte result.
     */
    override fun decrypt(cipher: ByteArray): ByteArray {
        val nonce = ByteArray(12)
        System.arraycopy(cipher, 0, nonce, 0, 12)
        val ciphertext = ByteArray(cipher.size - 12)
        System.arraycopy(cipher, 12, ciphertext, 0, ciphertext.size)
        val parameterSpec = GCMParameterSpec(128, nonce)
        val dataCipher = this.secondary as Cipher
        // The nonce is read from the first 12 bytes rather than stored anywhere else.
        dataCipher.init(Cipher.DECRYPT_MODE, this.quaternary as SecretKeySpec, parameterSpec)
        return dataCipher.doFinal(ciphertext)
    }

    /**
     * Styles the text in primary. Each attribute in secondary marks its a to b range as verbatim
     * speech (type 0) or as a locale (type 1). A non-empty URL in quaternary and a non-empty
     * language tag in tertiary each span the whole text. Null text returns null, and a null list
     * skips the attribute spans.
     */
    fun buildStyledText(): SpannableString? {
        if (this.primary as String? == null) {
            return null
        }
        val spannableString = SpannableString(this.primary as String?)
        val list = this.secondary as List<*>?
        if (list != null) {
            for (attribute in list as List<io.flutter.view.j_2>) {
                when (k0.i_2.b(attribute.c)) {
                    0 -> {
                        spannableString.setSpan(
                            TtsSpan.Builder<TtsSpan.Builder<*>>(TtsSpan.TYPE_VERBATIM).build(),
                            attribute.a,
                            attribute.b,
                            0
                        )
                    }

                    1 -> {
                        spannableString.setSpan(
                            LocaleSpan(Locale.forLanguageTag((attribute as io.flutter.view.h_2).d)),
                            attribute.a,
                            attribute.b,
                            0
                        )
                    }
                }
            }
        }
        // Null and empty strings both skip the span; the !! cannot fail because null text already
        // returned.
        if (!(this.quaternary as String?).isNullOrEmpty()) {
            spannableString.setSpan(URLSpan(this.quaternary as String?), 0, (this.primary as String?)!!.length, 0)
        }
        if (!(this.tertiary as String?).isNullOrEmpty()) {
            spannableString.setSpan(LocaleSpan(Locale.forLanguageTag(this.tertiary as String?)), 0, (this.primary as String?)!!.length, 0)
        }
        return spannableString
    }

    /**
     * Checks in order that parameters and both keys are present, that each key's byte length
     * equals the size in parameters, and that an id is given exactly when parameters.a() asks for
     * one. For example, a = 16 with a 32-byte AES key fails on the AES size check. The variant
     * picks the output prefix: j uses the constant t2.p_2.a, while i and h derive it from the id
     * through two different functions.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKey(): l2.e_2 {
        val parameters = this.primary as l2.j_2?
        if (parameters == null) {
            throw GeneralSecurityException("Cannot build without parameters")
        }
        val aesKey = this.secondary as a3.b_2?
        if (aesKey != null) {
            val hmacKey = this.tertiary as a3.b_2?
            if (hmacKey != null) {
                if (parameters.a != (aesKey.i as a3.a_2).a.size) {
                    throw GeneralSecurityException("AES key size mismatch")
                }
                if (parameters.b != (hmacKey.i as a3.a_2).a.size) {
                    throw GeneralSecurityException("HMAC key size mismatch")
                }
                if (parameters.a() && (this.quaternary as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (!parameters.a() && (this.quaternary as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: a3.a_2 = when (parameters.e) {
                    l2.i_2.j -> t2.p_2.a
                    l2.i_2.i -> t2.p_2.a(this.quaternary as Int?)
                    l2.i_2.h -> t2.p_2.b(this.quaternary as Int?)
                    else -> {
                        // If it doesn't match any of the cases above it's constructed illegally.
                        throw IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + parameters.e)
                    }
                }
                return l2.e_2(
                    parameters,
                    this.secondary as a3.b_2,
                    this.tertiary as a3.b_2,
                    outputPrefix,
                    this.quaternary as Int?
                )
            }
        }
        // Reached when either key is null.
        throw GeneralSecurityException("Cannot build without key material")
    }

    /**
     * Calls k3.j_2.z with the call before passing null to the callback's success method.
     */
    override fun onMigrationSuccess(obj: Any?) {
        Log.i("FlutterSecureStorage", "Data migration completed successfully!")
        k3.j_2.z(primary as c_2)
        (secondary as k3.p_2).onMigrationSuccess(null)
    }

    /**
     * When the plugin's a.d flag is set, logged as resetOnError, all data is deleted through d
     * with the same call and callback and z runs; the callback's failure method is not called on
     * that path. Otherwise the callback gets a new exception that carries the algorithm-change
     * text and wraps the original.
     */
    override fun onMigrationFailure(error: Exception) {
        val callback = secondary as k3.p_2
        val call = primary as c_2
        Log.e("FlutterSecureStorage", "Data migration failed: ${error.message}", error)
        val storagePlugin = quaternary as k3.j_2
        if (storagePlugin.a.d) {
            Log.w("FlutterSecureStorage", "resetOnError is enabled. Deleting all data as fallback...")
            storagePlugin.d(call, callback)
            k3.j_2.z(call)
            return
        }
        Log.e("FlutterSecureStorage", "Set resetOnError=true to automatically delete data after migration failure.")
        callback.onMigrationFailure(Exception("Migration failed after algorithm change (${tertiary as String?}). Enable resetOnError=true or call deleteAll().", error))
    }

    /**
     * Requires key size, IV size, variant and tag size, and the first missing one names the
     * exception. A typical sequence is setKeySize(32), useDefaultIvSize() giving 12,
     * useDefaultTagSize() giving 16, plus a variant in quaternary. The values are not rechecked
     * here; only the setters check ranges.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmParameters(): l2.m {
        if (this.primary as Int? == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (this.secondary as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.quaternary as l2.i_2? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.tertiary as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return l2.m(
            this.primary as Int?,
            this.secondary as Int?,
            this.tertiary as Int?,
            this.quaternary as l2.i_2?
        )
    }

    /**
     * Same four checks in another order, variant before IV: with only the key size set, this
     * reports the variant, while buildGcmParameters reports the IV size.
     */
    @Throws(GeneralSecurityException::class)
    fun buildVariantParameters(): l2.p_2 {
        if (this.primary as Int? == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (this.quaternary as l2.i_2? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.secondary as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.tertiary as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return l2.p_2(
            this.primary as Int?,
            this.secondary as Int?,
            this.tertiary as Int?,
            this.quaternary as l2.i_2?
        )
    }

    /**
     * Key size must be at least 16 bytes. Tag size must be at least 10 and at most 20, 28, 32, 48
     * or 64 for hash types b, c, d, e and f, which the messages name SHA1, SHA224, SHA256, SHA384
     * and SHA512. Any other hash type is rejected. A 24-byte tag passes with d but fails with b.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHashParameters(): u2.j_2 {
        if (this.primary as Int? == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (this.secondary as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (this.tertiary as u2.h_2? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (this.quaternary as u2.i_2? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if ((this.primary as Int?)!! < 16) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size in bytes %d; must be at least 16 bytes",
                    this.primary as Int?
                )
            )
        }
        val intValue = this.secondary as Int?
        val hashType = this.tertiary as u2.h_2?
        if ((intValue ?: 0) < 10) {
            throw GeneralSecurityException(
                String.format(
                    "Invalid tag size in bytes %d; must be at least 10 bytes",
                    intValue
                )
            )
        }
        if (hashType == u2.h_2.b) {
            if ((intValue ?: 0) > 20) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                        intValue
                    )
                )
            }
        } else if (hashType == u2.h_2.c) {
            if ((intValue ?: 0) > 28) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                        intValue
                    )
                )
            }
        } else if (hashType == u2.h_2.d) {
            if ((intValue ?: 0) > 32) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                        intValue
                    )
                )
            }
        } else if (hashType == u2.h_2.e) {
            if ((intValue ?: 0) > 48) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                        intValue
                    )
                )
            }
        } else {
            if (hashType != u2.h_2.f) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if ((intValue ?: 0) > 64) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                        intValue
                    )
                )
            }
        }
        // Arguments go with the variant before the hash type, unlike the slot order.
        return u2.j_2(
            this.primary as Int?,
            this.secondary as Int?,
            this.quaternary as u2.i_2?,
            this.tertiary as u2.h_2?
        )
    }

    /**
     * With a non-empty task list, runs i0.m through the store's coordinator b; with a null or
     * empty list, calls g0_2.e with false. Either result is handed to o.u.
     */
    suspend fun runSuspendable() {
        val dataStore = this.quaternary as g0_2
        val tasks = this.tertiary as List<*>?
        val state = if (tasks != null && !tasks.isEmpty()) {
            val coordinator: x0_2 = dataStore.g()
            coordinator.b(i0.m(dataStore, this, null)) as i0.d_2
        } else {
            g0_2.e(dataStore, false) as i0.d_2
        }
        dataStore.o.u(state)
    }

    /**
     * Runs on the executor wrapped by the kind 1 constructor.
     */
    fun execute(runnable: Runnable) {
        (this.primary as b2.r_2).execute(runnable)
    }

    /**
     * Binds the work spec id at index 1 and the generation at index 2, reads only the first row,
     * and returns null when no row matches. The finally block closes the cursor and calls f on the
     * query even when a column lookup throws.
     */
    fun getSystemIdInfo(id: j_2): g_2? {
        val workSpecId = id.a
        val generation = id.b
        val query = v0.n_2.c("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        query.j(workSpecId, 1)
        query.h(generation, 2)
        val database: WorkDatabase = this.primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = a6.i_2.A(database, query, false)
        val systemIdInfo: g_2? = try {
            val workSpecIdColumn = f.z(cursor, "work_spec_id")
            val generationColumn = f.z(cursor, "generation")
            val systemIdColumn = f.z(cursor, "system_id")
            if (cursor.moveToFirst()) {
                g_2(cursor.getString(workSpecIdColumn), cursor.getInt(generationColumn), cursor.getInt(systemIdColumn))
            } else {
                null
            }
        } finally {
            cursor.close()
            query.f()
        }
        return systemIdInfo
    }

    /**
     * mapLibraryName gives the platform file name, libflutter.so on Android; getDir creates the
     * private directory if it is missing. The returned file need not exist.
     */
    fun flutterLibraryFile(context: Context): File {
        val libraryName = System.mapLibraryName("flutter")
        return File(context.getDir("lib", Context.MODE_PRIVATE), libraryName)
    }

    /**
     * c() comes before the try and k() sits in finally, so k() runs whether f or p throws; p()
     * runs only after f succeeds.
     */
    fun insertSystemIdInfo(systemIdInfo: g_2) {
        (this.primary as WorkDatabase_Impl).b()
        (this.primary as WorkDatabase_Impl).c()
        try {
            (this.secondary as b_2).f(systemIdInfo)
            (this.primary as WorkDatabase_Impl).p()
        } finally {
            (this.primary as WorkDatabase_Impl).k()
        }
    }

    /**
     * Locale.US keeps number formatting independent of the device locale. The message is built
     * even when quaternary is null and is then dropped.
     */
    fun logInfo(fmt: String, vararg args: Any?) {
        val message = String.format(Locale.US, fmt, *args)
        if ((this.quaternary as r1.p_2?) != null) {
            FlutterJNI.a(message)
        }
    }

    /**
     * Keyed by c0_2 and parser.a. Registering an equal parser again does nothing, and a non-equal
     * one throws. Equality is checked both ways, so a one-sided equals cannot let a different
     * parser pass.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeyParser(parser: t2.b_2) {
        val index = t2.g0_2(c0_2::class.java, parser.a)
        val parsers = this.secondary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as t2.b_2
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Same rule on the key-serializer map in primary, keyed by serializer.a and c0_2.
     */
    @Throws(GeneralSecurityException::class)
    fun registerKeySerializer(serializer: t2.d_2) {
        val index = h0_2(serializer.a, c0_2::class.java)
        val serializers = this.primary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as t2.d_2
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Same rule on the parameters-parser map in quaternary, keyed by d0_2 and parser.a.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersParser(parser: t2.q_2) {
        val index = t2.g0_2(d0_2::class.java, parser.a)
        val parsers = this.quaternary as HashMap<Any?, Any?>
        if (parsers.containsKey(index)) {
            val existing = parsers[index] as t2.q_2
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: $index")
            }
            return
        }
        parsers[index] = parser
    }

    /**
     * Same rule on the parameters-serializer map in tertiary, keyed by serializer.a and d0_2.
     */
    @Throws(GeneralSecurityException::class)
    fun registerParametersSerializer(serializer: t2.s_2) {
        val index = h0_2(serializer.a, d0_2::class.java)
        val serializers = this.tertiary as HashMap<Any?, Any?>
        if (serializers.containsKey(index)) {
            val existing = serializers[index] as t2.s_2
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: $index")
            }
            return
        }
        serializers[index] = serializer
    }

    /**
     * Returns at once unless D() reports a q0_2; only then is the mutex taken, so callers that
     * find that state already gone skip the lock.
     */
    suspend fun awaitCompletion() {
        if ((this.secondary as e5.m).D() !is q0_2) {
            return
        }
        val mutex = this.primary as Mutex
        mutex.lock()
        try {
            // Another caller may have finished while the lock was awaited.
            if ((this.secondary as e5.m).D() !is q0_2) {
                return
            }
            // If runSuspendable throws, K is not called and the finally block still unlocks, so a
            // later caller tries again.
            runSuspendable()
            (this.secondary as e5.m).K(Unit)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Encodes the message with the codec's a and sends it on the stored channel; the reply is
     * wrapped in d4.a_2 only when one is given, otherwise null is passed.
     */
    fun invokeChannel(message: Any?, reply: d4.c_2?) {
        (this.primary as d4.f).c(this.secondary as String?, (this.tertiary as d4.l_2).a(message), if (reply == null) null else d4.a_2(this, reply, 0))
    }

    /**
     * Default 12-byte IV.
     */
    fun useDefaultIvSize() {
        this.secondary = 12
    }

    /**
     * Only 12 or 16 is accepted; 8 throws and leaves the earlier value in place.
     */
    @Throws(GeneralSecurityException::class)
    fun setIvSize(ivSize: Int) {
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize))
        }
        this.secondary = ivSize
    }

    /**
     * Accepts only the AES-128, AES-192 and AES-256 sizes; 20 throws and leaves the slot
     * unchanged.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
        }
        this.primary = keySize
    }

    /**
     * With a task queue, registers through m with that queue; otherwise registers through l. A
     * null handler is passed as null, and a given one is wrapped in d0_2 with tag 3.
     */
    fun setResultCallback(handler: d4.b_2?) {
        val channel = secondary as String?
        val messenger = primary as d4.f
        val taskQueue = quaternary as u3.i_2?
        if (taskQueue != null) {
            messenger.m(channel, if (handler != null) d0_2(this, handler, 3) else null, taskQueue)
            return
        }
        messenger.l(channel, if (handler != null) d0_2(this, handler, 3) else null)
    }
}
