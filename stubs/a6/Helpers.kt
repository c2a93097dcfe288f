// Stands in for the Flutter engine's native library loader and Room's query helper.
package a6

import android.database.Cursor
import androidx.work.impl.WorkDatabase

/** The native library loader (kind 8) or installer (kind 7). */
class b_2(@JvmField val kind: Int)

/**
 * This stub ignores maybeCopy, which Room uses to decide whether to copy the cursor.
 */
object i_2 {
    /** Runs the query with its arguments. */
    fun A(database: WorkDatabase, query: v0.n_2, maybeCopy: Boolean): Cursor = database.db.rawQuery(query.sql, query.args)
}
