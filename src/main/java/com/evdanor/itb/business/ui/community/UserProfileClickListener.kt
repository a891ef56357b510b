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
                // The follow button: a null userId is requested as an empty string; observation ends
                // with the view.
                c.viewModel.followUser(g).observe(v, FunctionObserver(FollowResultHandler(c, g.orEmpty(), 0)))
            }
            else -> AppUtils.logOutFragment(fragment)
        }
    }
}
