// Stands in for AndroidX WorkManager's main-thread executor.
package y

import a2.SecureStorageHelper

class b_2(@JvmField val owner: SecureStorageHelper, @JvmField val kind: Int)
