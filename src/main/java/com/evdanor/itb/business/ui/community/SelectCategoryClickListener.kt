/*
 * Handles clicks on the category screen. Kind 0 logs out the fragment. Any other kind asks the
 * view model to compose a community post and observes the returned data for the view's lifetime,
 * passing results to ActionHandler kind 11.
 */
package com.evdanor.itb.business.ui.community

import app.comment.posting.ActionHandler
import android.view.View
import app.codeless.AppUtils
import app.tracker.FunctionObserver as ResultObserver

class SelectCategoryClickListener(
    @JvmField val fragment: SelectCategoryFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val j = fragment
        when (kind) {
            0 -> {
                AppUtils.logOutFragment(j)
            }
            else -> {
                val data = j.viewModel.composeCommunityPost()
                val viewLifecycleOwner = j.viewLifecycleOwner
                val onResult_1 = ActionHandler(j, 11)
                data.observe(viewLifecycleOwner, ResultObserver(onResult_1, 0))
            }
        }
    }
}
