package com.evdanor.itb.business.ui.tracker

import com.evdanor.itb.widget.ExpandableLayout

/**
 * The old calculator's date panel: a tap hides the keyboard and opens or closes the panel; once
 * opened, the screen scrolls to it after the 200 ms the opening takes.
 */
class ExpandClickListener(private val fragment: CalculatorFragment) : ExpandableLayout.OnExpandClickListener {
    override fun onExpandClick(expandView: ExpandableLayout) {
        fragment.hideKeyboard()
        if (expandView.isOpened) {
            expandView.hide()
        } else {
            expandView.show()
            fragment.scrollContainer.postDelayed({
                val location = IntArray(2)
                val origin = IntArray(2)
                expandView.getLocationInWindow(location)
                fragment.scrollContainer.getLocationInWindow(origin)
                fragment.scrollContainer.scrollTo(fragment.scrollContainer.scrollX,
                        fragment.scrollContainer.scrollY + location[1] - origin[1])
            }, 200)
        }
    }

    override fun onOpenAnimEnd(expandView: ExpandableLayout) {}
}
