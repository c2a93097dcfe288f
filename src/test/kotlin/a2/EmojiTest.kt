/*
 * Builds emoji metadata with FlatBuffers and checks how SecureStorageHelper turns it into an array
 * of ids and a codepoint tree. Each item becomes a table holding its id in field 0 and its
 * codepoint vector in field 6, and all the tables sit in field 1 of a root table.
 */
package a2

import com.google.flatbuffers.FlatBufferBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class EmojiTest {
    /** A metadata list whose field 1 holds items with field 0 the id and field 6 the codepoints. */
    private fun metadata(vararg items: Pair<Int, IntArray>): n0.b_2 {
        val builder = FlatBufferBuilder()
        val tables = items.map { (id, codepoints) ->
            builder.startVector(4, codepoints.size, 4)
            // FlatBuffers writes vector elements back to front, so the codepoints are added
            // reversed to keep their order when read.
            codepoints.reversed().forEach { builder.addInt(it) }
            val vector = builder.endVector()
            builder.startTable(7)
            builder.addInt(0, id, 0)
            builder.addOffset(6, vector, 0)
            builder.endTable()
        }
        val list = builder.createVectorOfTables(tables.toIntArray())
        builder.startTable(2)
        builder.addOffset(1, list, 0)
        builder.finish(builder.endTable())
        val buffer = builder.dataBuffer()
        // The int at the buffer's position is the root table's offset relative to that position,
        // so adding the position makes it absolute.
        return n0.b_2(buffer, buffer.getInt(buffer.position()) + buffer.position())
    }

    @Test
    fun metadataFillsIdsAndCodepointTree() {
        val repo = SecureStorageHelper(null, metadata(1 to intArrayOf(0x1F600), 2 to intArrayOf(0x1F468, 0x200D, 0x1F469)))
        val ids = repo.secondary as CharArray
        assertEquals(listOf(1, 2), listOf(ids[0].code, ids[2].code))
        val root = repo.tertiary as m0.t
        // A single-codepoint item ends on a direct child of the root, with entry index 0. The
        // three-codepoint sequence builds a path three levels deep, and only its last node carries
        // an entry, index 1. The nodes in between have null entries.
        assertEquals(0, root.children[0x1F600]!!.entry!!.index)
        val man = root.children[0x1F468]!!
        assertNull(man.entry)
        assertEquals(1, man.children[0x200D]!!.children[0x1F469]!!.entry!!.index)
    }

    @Test
    fun itemWithoutCodepointsIsRefused() {
        // An empty codepoint vector is refused with an IllegalArgumentException, even when it
        // follows a valid item.
        val error = assertThrows(IllegalArgumentException::class.java) {
            SecureStorageHelper(null, metadata(1 to intArrayOf(0x1F600), 2 to intArrayOf()))
        }
        assertEquals("invalid metadata codepoint length", error.message)
    }
}
