/*
 * Handles clicks on the see-all restaurants screen. Index 0 logs the fragment out and hides the
 * keyboard; any other index clears the search field.
 */
package com.evdanor.itb.business.ui.search

import android.view.View
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils

class SeeAllClickListener(
    private val fragment: SeeAllRestaurantsFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                AppUtils.logOutFragment(fragment)
                fragment.hideKeyboard()
            }

            else -> {
                val binding = fragment.binding
                // The field is cleared only while it has focus and holds text, so an unfocused or
                // empty field is left as it is.
                if (binding.editSearch.hasFocus() && binding.editSearch.text.isNotEmpty()) {
                    binding.editSearch.setText("")
                }
            }
        }
    }

}
