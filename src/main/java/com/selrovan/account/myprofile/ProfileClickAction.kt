/*
 * Maps an integer action code to a navigation step from the profile fragment and serves as a plain
 * () -> Unit click handler. Every branch first calls getCallbacks on the fragment.
 */
package com.selrovan.account.myprofile

import com.evdanor.itb.business.ui.LauncherActivity
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.utils.AppDefaults
import com.selrovan.account.advanced.AdvancedSettingsFragment
import app.codeless.AppUtils.startFragment

internal class ProfileClickAction(
    private val fragment: ProfileFragment,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                // The lazily created callbacks are resolved before navigating.
                fragment.getCallbacks()
                // Assigned before LauncherActivity starts, so the new value is already in place
                // when the launch begins. Finishing the current activity afterwards removes it
                // from the back stack.
                AppDefaults.appPackage = "com.ellis.itrackbites.yearly.40"
                LauncherActivity.start(fragment.requireActivity())
                fragment.requireActivity().finish()
            }
            1 -> {
                fragment.getCallbacks()
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode("Settings", UpgradeProFragment.FeatureDisplayMode.AllFeatures(true))
                )
            }
            else -> {
                fragment.getCallbacks()
                // Any code other than 0 or 1, including negatives, lands here.
                fragment.startFragment(AdvancedSettingsFragment())
            }
        }
    }
}
