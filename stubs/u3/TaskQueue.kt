// Stands in for the Flutter engine's task queue: deliveries run on its executor.
package u3

import java.util.concurrent.Executor

class i_2(@JvmField val executor: Executor)
