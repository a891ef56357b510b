/*
 * Handles clicks on ProgramOverviewFragment's views, with action choosing the response. It can go
 * back through the activity's back dispatcher, open the learn-basics screen, show the plan dialog
 * and log an analytics event, or continue onboarding.
 */
package com.evdanor.itb.business.ui.onboarding

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsTracker2
import app.codeless.AppUtils.startFragment

class ProgramOverviewClickListener(
    private val fragment: ProgramOverviewFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                val learnBasics = OnboardingLearnBasicsFragment()
                // The new fragment starts with an empty arguments bundle.
                learnBasics.arguments = Bundle()
                fragment.startFragment(learnBasics)
            }

            2 -> {
                // When planDialog is null nothing is shown, but the analytics event below is still
                // tracked.
                fragment.planDialog?.show()
                val tracker = AnalyticsTracker2
                tracker.trackEvent("Onboarding: All Plans")
            }

            else -> {
                fragment.onContinue()
            }
        }
    }
}
