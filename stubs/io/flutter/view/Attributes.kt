// Stands in for the Flutter engine's accessibility string attributes.
package io.flutter.view

/** A string attribute from a to b of type c: 1 spell-out, 2 locale. */
open class j_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)

/** A locale attribute; d is its language tag. */
class h_2(a: Int, b: Int, c: Int, @JvmField val d: String) : j_2(a, b, c)
