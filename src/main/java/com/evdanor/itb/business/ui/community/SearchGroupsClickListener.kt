/*
 * Handles clicks for SearchGroupsFragment. Mode 0 passes the fragment to AppUtils.logOutFragment
 * and hides the keyboard, mode 1 clears the search text, and any other mode opens the create-group
 * screen.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils

class SearchGroupsClickListener(val fragment: SearchGroupsFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                AppUtils.logOutFragment(fragment)
                fragment.hideKeyboard()
            }
            1 -> fragment.binding.editSearchGroups.setText("")
            else -> with(AppUtils) { fragment.startFragment(CommunityFragments.newCreateGroupFragment()) }
        }
    }
}
