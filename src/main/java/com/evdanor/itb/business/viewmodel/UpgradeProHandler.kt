package com.evdanor.itb.business.viewmodel

import androidx.fragment.app.Fragment
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment

/**
 * Opens the upgrade screen, on a feature the user has not unlocked, from the screen that asked
 * (FoodBrandFragment, which Koin hands it as its parameter). Written from its caller.
 */
class UpgradeProHandler(private val fragment: Fragment) {
    fun showUpgradePro(source: String, displayMode: UpgradeProFragment.FeatureDisplayMode) {
        AppUtils.startFragment(fragment, UpgradeProFragment.newInstance(source, displayMode))
    }
}
