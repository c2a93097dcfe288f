// Stands in for the Tink crypto library's output prefixes and serialization registry, and the Flutter
// engine's binary message handler.
package t2

import a2.SecureStorageHelper
import a3.a_2
import java.nio.ByteBuffer
import java.util.Objects

/** A binary message handler: decodes with the channel's codec and encodes the answer. */
class d0_2(@JvmField val channel: SecureStorageHelper, @JvmField val handler: d4.b_2, @JvmField val kind: Int) {
    fun a(message: ByteBuffer?, reply: d4.a_2?) {
        val codec = channel.tertiary as d4.l_2
        handler.a(codec.b(message), d4.c_2 { reply?.a(codec.a(it)) })
    }
}

/** Output prefixes: empty, 0x00 then the ID, or 0x01 then the ID, big-endian. */
object p_2 {
    @JvmField
    val a = a_2(ByteArray(0))

    fun a(id: Int?): a_2 = prefix(0, id)

    fun b(id: Int?): a_2 = prefix(1, id)

    private fun prefix(first: Int, id: Int?) = a_2(ByteBuffer.allocate(5).put(first.toByte()).putInt(id!!).array())
}

class c0_2

/** A parser's key: the class it parses to and the identifier it parses. */
class g0_2(@JvmField val a: Class<*>, @JvmField val b: Any?) {
    override fun equals(other: Any?) = other is g0_2 && a == other.a && b == other.b

    override fun hashCode() = Objects.hash(a, b)

    override fun toString() = "${a.name} from $b"
}

/** A serializer's key: the class it serializes and the class it serializes to. */
class h0_2(@JvmField val a: Class<*>, @JvmField val b: Class<*>) {
    override fun equals(other: Any?) = other is h0_2 && a == other.a && b == other.b

    override fun hashCode() = Objects.hash(a, b)

    override fun toString() = "${a.name} to ${b.name}"
}

class b_2(@JvmField val a: Any?)

class q_2(@JvmField val a: Any?)

class d_2(@JvmField val a: Class<*>)

class s_2(@JvmField val a: Class<*>)

/** The registry built from a kind-14 builder, holding copies of its four maps. */
class i0_2(builder: SecureStorageHelper) {
    @JvmField
    val a: Map<Any?, Any?> = HashMap(builder.primary as Map<*, *>)

    @JvmField
    val b: Map<Any?, Any?> = HashMap(builder.secondary as Map<*, *>)

    @JvmField
    val c: Map<Any?, Any?> = HashMap(builder.tertiary as Map<*, *>)

    @JvmField
    val d: Map<Any?, Any?> = HashMap(builder.quaternary as Map<*, *>)
}
