/*
 * Unparks thread e when w is called from any other thread; a call made on e itself does nothing.
 */
package kotlinx.coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class g_2(
	context: CoroutineContext,
	val e: Thread,
	val f: d1_2?
) : a_2(context, true, true) {

	override fun w(state: Any?) {
		if (Thread.currentThread() != e)
			LockSupport.unpark(e)
	}
}
