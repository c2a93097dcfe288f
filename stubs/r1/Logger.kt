// Stands in for the native library loader's logger interface.
package r1

interface p_2
