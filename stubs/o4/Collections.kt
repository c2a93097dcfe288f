// Stands in for the Kotlin standard library's collection helpers.
package o4

object f {
    /** A copy of items as a list. */
    fun T(items: Iterable<*>): List<*> = items.toList()
}
