package a2

import androidx.work.impl.WorkDatabase_Impl

/** Inserts SystemIdInfo rows, replacing a row with the same work spec id and generation. */
class b_2(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Int) {
    /**
     * The argument order must match the placeholders: a is the work spec id, b the generation, c
     * the system id.
     */
    fun f(row: g_2) {
        database.db.execSQL(
            "INSERT OR REPLACE INTO SystemIdInfo (work_spec_id, generation, system_id) VALUES (?, ?, ?)",
            arrayOf<Any>(row.a, row.b, row.c)
        )
    }
}
