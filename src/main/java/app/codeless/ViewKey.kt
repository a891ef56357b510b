/*
 * Pairs a string key with a weakly held view.
 */
package app.codeless

import android.view.View
import java.lang.ref.WeakReference

class ViewKey(view: View, viewMapKey: String) {
    val viewRef: WeakReference<View>
    val mapKey: String

    init {
        viewRef = WeakReference(view)
        this.mapKey = viewMapKey
    }

    /**
     * Returns null once the view has been collected.
     */
    fun getView(): View? {
        return viewRef.get()
    }
}
