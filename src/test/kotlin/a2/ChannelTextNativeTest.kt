/*
 * Tests three uses of SecureStorageHelper under Robolectric: a message channel over the in-memory
 * messenger d4.f, styled text built from string attributes, and lookup of the native library with
 * optional logging. Each channel test builds a client and a server on the same messenger and
 * channel name, so a client message reaches whichever handler the server registered last. Replies
 * come back through the UTF-8 codec declared here, which turns strings into byte buffers and back.
 */
package a2

import android.text.style.LocaleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import io.flutter.view.h_2
import io.flutter.view.j_2
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelTextNativeTest {
    /**
     * Encodes a String as its bytes and decodes a buffer as UTF-8. Null passes through in both
     * directions, so a missing reply decodes to null.
     */
    private val utf8 = object : d4.l_2 {
        override fun a(value: Any?) = (value as String?)?.let { ByteBuffer.wrap(it.toByteArray()) }

        override fun b(message: ByteBuffer?) = message?.let { Charsets.UTF_8.decode(it).toString() }
    }
    private val messenger = d4.f()
    /**
     * Shares the messenger and channel name with each test's server, so the messages it sends land
     * on that server's handler.
     */
    private val client = SecureStorageHelper(messenger, "channel", utf8, null)

    @Test
    fun channelAnswersUntilItsHandlerIsCleared() {
        val server = SecureStorageHelper(messenger, "channel", utf8, null)
        server.setResultCallback { message, reply -> reply.a("got $message") }
        val answers = ArrayList<Any?>()
        client.invokeChannel("hi") { answers += it }
        // Clearing the handler removes the channel's entry from the messenger. The messenger then
        // answers the next message by passing null to the reply, and the codec decodes that to
        // null, which is the second element of the list.
        server.setResultCallback(null)
        client.invokeChannel("hi") { answers += it }
        assertEquals(listOf("got hi", null), answers)
    }

    @Test
    fun channelWithTaskQueueRunsTheHandlerOnItsExecutor() {
        // The thread is named "queue" so that the reply can prove which thread ran the handler.
        // For a channel registered with a task queue, the messenger runs the handler on that
        // queue's executor.
        val queue = u3.i_2(Executors.newSingleThreadExecutor { Thread(it, "queue") })
        val server = SecureStorageHelper(messenger, "channel", utf8, queue)
        server.setResultCallback { message, reply -> reply.a("got $message on ${Thread.currentThread().name}") }
        // The reply arrives on the queue thread, so the test waits on a future with a timeout
        // instead of reading a list.
        val answer = CompletableFuture<Any?>()
        client.invokeChannel("hi") { answer.complete(it) }
        assertEquals("got hi on queue", answer.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun styledTextSpansAttributesUrlAndLocale() {
        val text = SecureStorageHelper(6, false)
        text.primary = "hello world"
        // A spell-out attribute covers 0..5 and a French locale attribute covers 6..11, following
        // the attribute numbering where 1 is spell-out and 2 is locale.
        text.secondary = listOf(j_2(0, 5, 1), h_2(6, 11, 2, "fr"))
        text.tertiary = "en-US"
        // The locale en-US and this URL are asserted to each span the whole text, 0..11.
        text.quaternary = "https://example.org"
        val spans = text.buildStyledText()!!
        fun where(span: Any) = "${spans.getSpanStart(span)}..${spans.getSpanEnd(span)}"
        assertEquals("0..5", where(spans.getSpans(0, 11, TtsSpan::class.java).single()))
        val url = spans.getSpans(0, 11, URLSpan::class.java).single()
        assertEquals("https://example.org 0..11", "${url.url} ${where(url)}")
        val locales = spans.getSpans(0, 11, LocaleSpan::class.java).map { "${it.locale!!.toLanguageTag()} ${where(it)}" }
        assertEquals(setOf("fr 6..11", "en-US 0..11"), locales.toSet())

        // With an empty URL and an empty locale, only the two attribute spans remain. Both
        // whole-text spans are therefore left out when their strings are empty.
        text.quaternary = ""
        text.tertiary = ""
        assertEquals(2, text.buildStyledText()!!.getSpans(0, 11, Any::class.java).size)
        // Null text gives a null result rather than a text with no spans.
        text.primary = null
        assertNull(text.buildStyledText())
    }

    @Test
    fun nativeHelpersFindTheLibraryAndLogOnlyWithALogger() {
        val helper = SecureStorageHelper(7)
        // The returned file is asserted to be libflutter.so inside an existing directory named
        // app_lib.
        val file = helper.flutterLibraryFile(RuntimeEnvironment.getApplication())
        assertEquals("libflutter.so", file.name)
        assertTrue(file.parentFile!!.isDirectory)
        assertEquals("app_lib", file.parentFile!!.name)
        // With no logger set, nothing is written under the FlutterJNI tag. Once quaternary holds
        // an r1.p_2, the message is logged there with its %s and %d filled in.
        helper.logInfo("loaded %s in %d ms", "x", 12)
        assertTrue(ShadowLog.getLogsForTag("FlutterJNI").isEmpty())
        helper.quaternary = object : r1.p_2 {}
        helper.logInfo("loaded %s in %d ms", "x", 12)
        assertEquals(listOf("loaded x in 12 ms"), ShadowLog.getLogsForTag("FlutterJNI").map { it.msg })
    }
}
