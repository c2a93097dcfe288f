// Stands in for AndroidX emoji2's metadata entry and codepoint tree.
package m0

import a2.SecureStorageHelper
import n0.b_2

/** Entry index of the repo's metadata list. */
class p_2(@JvmField val repo: SecureStorageHelper, @JvmField val index: Int) {
    /** The entry's table: element index of the list's vector field (offset 6). */
    fun b(): b_2 {
        val list = repo.primary as b_2
        val vector = list.a(6) + list.h
        val element = list.k.getInt(vector) + vector + 4 + index * 4
        return b_2(list.k, element + list.k.getInt(element))
    }
}

/** A node of the codepoint tree, its children keyed by codepoint. */
class t(@JvmField val capacity: Int) {
    @JvmField
    val children = HashMap<Int, t>(capacity)

    @JvmField
    var entry: p_2? = null

    /** Walks the entry's codepoints from start to end, both included, and stores the entry on the last node. */
    fun a(entry: p_2, start: Int, end: Int) {
        val table = entry.b()
        val vector = table.a(16) + table.h
        val codepoint = table.k.getInt(table.k.getInt(vector) + vector + 4 + start * 4)
        val node = children.getOrPut(codepoint) { t(1) }
        if (end > start) node.a(entry, start + 1, end) else node.entry = entry
    }
}
