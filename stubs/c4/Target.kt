// Stands in for a type of the larger app: only stored as the kind-2 target.
package c4

class r_2
