/*
 * Routes clicks on the suggested-groups onboarding step by actionType. Cases 0 and 2 both open a
 * new TrackFirstFoodFragment with an empty argument Bundle. Case 1 goes back, and any other value
 * calls onContinueClicked.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import app.codeless.AppUtils.startFragment

class SuggestedGroupsClickListener(
    private val fragment: OnboardingSuggestedGroupsFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val nextFragment = TrackFirstFoodFragment()
                nextFragment.arguments = Bundle()
                fragment.startFragment(nextFragment)
            }
            1 -> fragment.goBack()
            2 -> {
                val nextFragment = TrackFirstFoodFragment()
                nextFragment.arguments = Bundle()
                fragment.startFragment(nextFragment)
            }
            else -> fragment.onContinueClicked()
        }
    }
}
