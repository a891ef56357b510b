package com.evdanor.itb.business.ui.setting

import com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import ktx.startFragment

/**
 * Replaces the upgrade screen's suggested-groups step with the onboarding suggested-groups
 * fragment.
 */
open class UpgradeProForProgramOverviewFragment : UpgradeProFragment() {
    override fun openSuggestedGroups() {
        startFragment(OnboardingSuggestedGroupsFragment.newInstance())
    }
}
