/*
 * Drives the activity list from an index bar. A press shows the pressed label in an overlay and
 * scrolls the list so the matching entry sits at the top, and lifting the touch hides the overlay
 * again.
 */
package app.tracker

import android.view.View
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.widget.IndexBar

class ActivityIndexListener constructor(@JvmField val fragment: ActivityListFragment) :
    IndexBar.onIndexPressedListener {

    override fun onIndexPressed(index: Int, indexStr: String) {
        fragment.binding.tvActivitySort.visibility = View.VISIBLE
        fragment.binding.tvActivitySort.text = indexStr
        val position = fragment.binding.ibIndexes.getPositionByTag(indexStr)
        // A result of -1 is treated as no match, so the list jumps back to the first row instead.
        if (position != -1) {
            fragment.layoutManager?.scrollToPositionWithOffset(position, 0)
        } else {
            fragment.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun onMotionEventEnd() {
        fragment.binding.tvActivitySort.visibility = View.GONE
    }

}
