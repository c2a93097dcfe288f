// Stands in for the secure storage plugin: its options, its migration callback and its delete-all call.
package k3

import a2.c_2
import android.content.Context

interface p_2 {
    fun onMigrationSuccess(obj: Any?)

    fun onMigrationFailure(error: Exception)
}

/** The plugin's options: the preferences name and d, resetOnError. */
class k_2(@JvmField val name: String, @JvmField val d: Boolean) {
    fun b(): String = name
}

class j_2(@JvmField val context: Context, @JvmField val a: k_2) {
    /** Deletes every value in the plugin's preferences, then tells callback of success. */
    fun d(call: c_2, callback: p_2) {
        context.getSharedPreferences(a.b(), 0).edit().clear().commit()
        callback.onMigrationSuccess(null)
    }

    companion object {
        /** Lets a call that waits for the migration go on. */
        fun z(call: c_2) = call.latch.countDown()
    }
}
