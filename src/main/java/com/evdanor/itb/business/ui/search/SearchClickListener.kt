/*
 * Handles clicks for the see-all brand food screen, choosing the behavior from an action code
 * given at construction.
 */
package com.evdanor.itb.business.ui.search

import android.view.View
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils

class SearchClickListener
    (
    private val fragment: SeeAllBrandFoodFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Action 0 leaves the fragment and then hides the keyboard; any other action value
            // clears the search field.
            0 -> {
                AppUtils.logOutFragment(fragment)
                fragment.hideKeyboard()
            }
            else -> {
                // Clears the search text only while the field is focused and not empty
                if (fragment.binding.editSearch.hasFocus()
                    && fragment.binding.editSearch.text.length > 0
                ) {
                    fragment.binding.editSearch.setText("")
                }
            }
        }
    }
}
