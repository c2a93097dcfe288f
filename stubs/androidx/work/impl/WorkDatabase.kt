// Stands in for AndroidX WorkManager's Room database, over a plain SQLiteDatabase.
package androidx.work.impl

import android.content.Context
import android.database.sqlite.SQLiteDatabase

abstract class WorkDatabase(@JvmField val db: SQLiteDatabase) {
    fun b() = check(db.isOpen) { "Cannot access database on a closed database" }

    fun c() = db.beginTransaction()

    fun p() = db.setTransactionSuccessful()

    fun k() = db.endTransaction()
}

/** Opens the app's work database file and creates the SystemIdInfo table if it is missing. */
class WorkDatabase_Impl(@JvmField val context: Context) :
    WorkDatabase(context.openOrCreateDatabase("androidx.work.workdb", 0, null)) {
    init {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS SystemIdInfo (work_spec_id TEXT NOT NULL, generation INTEGER NOT NULL, " +
                "system_id INTEGER NOT NULL, PRIMARY KEY(work_spec_id, generation))"
        )
    }
}
