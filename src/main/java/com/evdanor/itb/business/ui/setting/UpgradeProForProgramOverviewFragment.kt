/*
 * Upgrade screen whose closeScreen opens OnboardingSuggestedGroupsFragment through startFragment.
 * newInstance takes the arguments bundle of the fragment built by create(null, source, fromSignup,
 * featureDisplayMode) and puts it on an instance of this subclass, so this override is the one
 * that runs.
 */
package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment

open class UpgradeProForProgramOverviewFragment : UpgradeProFragment() {
    override fun closeScreen() {
        startFragment(OnboardingSuggestedGroupsFragment.newInstance())
    }

    companion object {
        fun newInstance(
            featureDisplayMode: FeatureDisplayMode,
            source: String?,
            fromSignup: Boolean
        ) = UpgradeProForProgramOverviewFragment().apply {
            arguments = create(null, source, fromSignup, featureDisplayMode).arguments
        }
    }
}
