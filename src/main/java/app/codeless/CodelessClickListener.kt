/*
 * Wraps the click listener a view already had, so a click still runs it and is then reported to
 * ClientConfigurator.handleClick with its binding. The earlier listener is read once at
 * construction. Both views are held weakly so they can still be collected.
 */
package app.codeless

import android.view.View
import app.codeless.internal.EventBinding
import app.codeless.internal.ViewListeners
import fensatix.FensaTixHandler
import java.lang.ref.WeakReference

class CodelessClickListener(mapping: EventBinding, rootView: View, hostView: View) : View.OnClickListener {
    val originalListener: View.OnClickListener? = ViewListeners.getOnClickListener(hostView)
    val mapping = mapping
    val hostRef = WeakReference<View>(hostView)
    val rootRef = WeakReference<View>(rootView)
    val enabled: Boolean = true

    // Runs the listener that was set before, then reports the click for the mapping.
    override fun onClick(view: View?) {
        // A shielded instance drops the click entirely, including the original listener.
        if (FensaTixHandler.isShielded(this)) {
            return
        }

        // A throwable from either call is recorded instead of rethrown.
        try {
            originalListener?.onClick(view)
            val rootView = rootRef.get()
            val hostView = hostRef.get()
            // Reporting is skipped once either view has been collected.
            if (rootView != null && hostView != null) {
                ClientConfigurator.handleClick(mapping, rootView, hostView)
            }
        } catch (e: Throwable) {
            FensaTixHandler.recordCrash(this, e)
        }
    }
}
