package a2

import androidx.work.impl.WorkDatabase_Impl

/** The statements that remove SystemIdInfo rows. */
class h_2(@JvmField val database: WorkDatabase_Impl, @JvmField val kind: Int)
