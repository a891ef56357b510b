package com.evdanor.itb.business.ui.search

import android.view.View
import apputil.AppUtils
import fragmentutil.hideKeyboard

/**
 * One listener for two buttons, chosen by action.
 */
class SearchClickListener
    (
    private val fragment: SeeAllBrandFoodFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Action 0 leaves the fragment and hides the keyboard; any other value clears the
            // search field.
            0 -> {
                AppUtils.logOutFragment(fragment)
                hideKeyboard(fragment)
            }
            else -> {
                // Clears the search text only while the field is focused and not empty
                if (fragment.requireBinding().searchEditText.hasFocus()
                    && fragment.requireBinding().searchEditText.text.length > 0
                ) {
                    fragment.requireBinding().searchEditText.setText("")
                }
            }
        }
    }
}
