/*
 * Abstract z_2 that is also Closeable; subclasses supply their backing Executor through h().
 */
package kotlinx.coroutines

import java.io.Closeable
import java.util.concurrent.Executor

abstract class f1_2 : z_2(), Closeable {

	abstract fun h(): Executor

	companion object {
		init {
			val baseKey = z_2.Key
			val safeCast = e1_2(0)
			if (baseKey != null) {
				val topmostKey = baseKey.c
			}
		}
	}

}
