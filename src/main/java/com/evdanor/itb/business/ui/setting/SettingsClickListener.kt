/*
 * Routes clicks on settings rows by mode. Mode 0 hands the click to the fragment's own handler.
 * Any other mode opens the upgrade screen with the macros-and-calories feature highlighted, tagged
 * with the secondary-metric source label.
 */
package com.evdanor.itb.business.ui.setting

import android.view.View
import androidx.media3.datasource.cache.a_2
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragmentFactory
import navigation.startFragment

class SettingsClickListener(
    val fragment: SettingsFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.handleSettingClick()
                return
            }
            else -> {
                // The same display mode value is passed twice to the factory call.
                val displayMode = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                    UpgradeProFragment.FeatureDisplayMode.Feature.MACROS_CALORIES
                )
                startFragment(
                    fragment,
                    a_2.h(UpgradeProFragmentFactory, displayMode, "displayMode", "Settings - Settings - Secondary Metric", displayMode)
                )
                return
            }
        }
    }
}
