package a2

import android.database.Cursor

/** Cursor helpers. */
object f {
    /** The index of the named column; a missing column throws IllegalArgumentException. */
    fun z(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
