/*
 * Toggles an expandable layout on each click, closing it when open and opening it when closed, and
 * the end of the open animation needs no handling.
 */
package app.tracker

import com.evdanor.itb.widget.ExpandableLayout

class ExpandClickListener : ExpandableLayout.OnExpandClickListener {

    override fun onExpandClick(expandableLayout: ExpandableLayout) {
        if (expandableLayout.isOpened()) {
            expandableLayout.hide()
        } else {
            expandableLayout.show()
        }
    }

    override fun onOpenAnimEnd(expandableLayout: ExpandableLayout) {
    }
}
