/*
 * Wraps an AdapterView's existing item-click listener. The listener captured at construction runs
 * first, and then the click is reported for the binding while both weakly held views still exist.
 */
package app.codeless

import android.view.View
import android.widget.AdapterView
import app.codeless.internal.EventBinding
import java.lang.ref.WeakReference

class CodelessItemClickListener(mapping: EventBinding, rootView: View, hostView: AdapterView<*>) : AdapterView.OnItemClickListener {
    val originalListener: AdapterView.OnItemClickListener?
    val mapping = mapping
    val hostRef: WeakReference<AdapterView<*>>
    val rootRef: WeakReference<View>
    val enabled: Boolean = true

    init {
        originalListener = hostView.onItemClickListener
        hostRef = WeakReference(hostView)
        rootRef = WeakReference(rootView)
    }

    /**
     * Exceptions from the original listener or from handleClick propagate to the caller.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        originalListener?.onItemClick(parent, view, position, id)
        val rootView = rootRef.get()
        val hostView = hostRef.get()
        if (rootView != null && hostView != null) {
            ClientConfigurator.handleClick(mapping, rootView, hostView)
        }
    }
}
