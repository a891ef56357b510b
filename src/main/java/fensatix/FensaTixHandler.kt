/*
 * Records objects that report a crash while enabled, and isShielded later checks that record. The
 * record is a weak set, so entries disappear once an object is garbage-collected. A crash report
 * is built and saved only when u0.c() is true.
 */
package fensatix

import app.util.AppUtils
import com.facebook.u0
import diagnostics.ClientConfigurator
import diagnostics.ExceptionInspector
import java.util.Collections
import java.util.WeakHashMap

object FensaTixHandler {

  val shieldedObjects: MutableSet<Any> =
    Collections.newSetFromMap(WeakHashMap())
  var enabled: Boolean = false

  fun recordCrash(o: Any, t: Throwable?) {
    // When disabled, nothing is recorded and no report is made.
    if (!enabled) return

    // Update internal shielded objects
    shieldedObjects.add(o)

    // Log exception
    if (u0.c()) {
      ExceptionInspector.inspect(t)
      AppUtils.createThrowableReport(t, ClientConfigurator.FensaTix).save()
    }
  }

  fun isShielded(o: Any): Boolean {
    return shieldedObjects.contains(o)
  }
}
