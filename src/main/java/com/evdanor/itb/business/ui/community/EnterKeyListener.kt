/*
 * Hides the keyboard of one of several search fragments when Enter is pressed, choosing the
 * fragment type from an integer mode. Modes 0 to 5 name specific fragments, and any other value
 * falls through to SeeAllRestaurantsFragment.
 */
package com.evdanor.itb.business.ui.community

import android.view.KeyEvent
import android.view.View
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.common.base.CoreFragment
import app.callbacks2.hideKeyboard

class EnterKeyListener(val fragment: CoreFragment, val mode: Int) : View.OnKeyListener {
    /**
     * Each cast throws ClassCastException if the fragment does not match its mode, for example
     * mode 3 given a GroupMembersFragment.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = when (mode) {
        0 -> processKey(fragment as GroupMembersFragment, keyCode)
        1 -> processKey(fragment as InviteFriendsToGroupFragment, keyCode)
        2 -> processKey(fragment as InvitePhoneContactFragment, keyCode)
        3 -> processKey(fragment as SearchGroupsFragment, keyCode)
        4 -> processKey(fragment as SearchIngredientsFragment, keyCode)
        5 -> processKey(fragment as SeeAllBrandFoodFragment, keyCode)
        else -> processKey(fragment as SeeAllRestaurantsFragment, keyCode)
    }

    // Enter hides the keyboard and consumes the key
    private fun processKey(target: CoreFragment, keyCode: Int): Boolean {
        // Only the key code is checked, not the event's action, so hideKeyboard runs for each
        // Enter event delivered. Returning false for other keys leaves them to the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            target.hideKeyboard()
            return true
        }
        return false
    }
}
