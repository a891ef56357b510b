package app.quavovo

import android.view.View
import com.evdanor.itb.business.adapter.checklist.SuggestContentAdapter
import com.evdanor.itb.common.entities.Group
import com.facebook.internal.l_2

/**
 * The constructor chosen fixes what a click does. The two constructors differ only in parameter
 * order, so swapping the arguments changes the behaviour.
 */
class SuggestGroupClickListener : View.OnClickListener {
    // Fields
    val mode: Int
    val suggestContentAdapter: SuggestContentAdapter
    val group: Group

    // Forwards clicks to t()
    constructor(suggestContentAdapter: SuggestContentAdapter, group: Group) {
        this.mode = 0
        this.suggestContentAdapter = suggestContentAdapter
        this.group = group
    }

    // Forwards clicks to u() for groups not yet joined
    constructor(group: Group, suggestContentAdapter: SuggestContentAdapter) {
        this.mode = 1
        this.group = group
        this.suggestContentAdapter = suggestContentAdapter
    }

    /**
     * The listener is read at click time, so one set after construction is still used. With no
     * listener set, the click does nothing, and the group is reported as "Suggested".
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val listener = suggestContentAdapter.onGroupClickListener
                if (listener != null) {
                    (listener as l_2).t(group, "Suggested")
                }
            }
            else -> {
                if (!group.isJoined) {
                    val listener = suggestContentAdapter.onGroupClickListener
                    if (listener != null) {
                        (listener as l_2).u(group, "Suggested")
                    }
                }
            }
        }
    }
}
