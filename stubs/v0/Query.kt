// Stands in for AndroidX Room's query with bound arguments.
package v0

class n_2 private constructor(@JvmField val sql: String, argCount: Int) {
    @JvmField
    val args = arrayOfNulls<String>(argCount)

    /** Binds argument index, counted from 1. */
    fun j(value: String, index: Int) {
        args[index - 1] = value
    }

    /** rawQuery takes arguments as strings; an INTEGER column's affinity compares them as numbers. */
    fun h(value: Int, index: Int) {
        args[index - 1] = value.toString()
    }

    /** Releases the query's arguments. */
    fun f() = args.fill(null)

    companion object {
        fun c(sql: String, argCount: Int) = n_2(sql, argCount)
    }
}
