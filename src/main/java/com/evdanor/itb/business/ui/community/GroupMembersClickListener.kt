package com.evdanor.itb.business.ui.community

import android.view.View
import fragments.AppUtils
import keyboard.hideKeyboard

class GroupMembersClickListener(
    private val fragment: GroupMembersFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 closes the screen and then hides the keyboard. Any other kind clears the search
        // field.
        when (kind) {
            0 -> {
                AppUtils.popFragment(fragment)
                hideKeyboard((fragment))
            }

            else -> {
                fragment.binding.searchEditText.setText("")
            }
        }
    }
}
