package com.evdanor.itb.business.ui.community

import android.view.View
import com.evdanor.itb.business.repository.FunctionObserver
import app.codeless.AppUtils

class UserProfileClickListener(
    private val fragment: UserProfileFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val c = fragment
                val g = c.userId
                val v = c.viewLifecycleOwner
                // A null userId is requested as an empty string, but the handler gets the original
                // value; observation ends with the view.
                c.getViewModel().getUserProfile(g ?: "").observe(v, FunctionObserver(UserProfileResultHandler(c, g, 0), 15))
            }
            else -> AppUtils.logOutFragment(fragment)
        }
    }
}
