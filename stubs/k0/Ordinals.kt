// Stands in for the Flutter engine's string attribute type ordinals.
package k0

object i_2 {
    /** The 0-based ordinal of an attribute type numbered from 1. */
    fun b(type: Int): Int = type - 1
}
