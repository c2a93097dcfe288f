// Stands in for the FlatBuffers library's table accessor.
package n0

import java.nio.ByteBuffer

/** A flatbuffer table at position h of k. */
class b_2(@JvmField val k: ByteBuffer, @JvmField val h: Int) {
    /** The field's offset from h, or 0 when the table's vtable lacks it. */
    fun a(vtableOffset: Int): Int {
        val vtable = h - k.getInt(h)
        return if (vtableOffset < k.getShort(vtable)) k.getShort(vtable + vtableOffset).toInt() else 0
    }
}
