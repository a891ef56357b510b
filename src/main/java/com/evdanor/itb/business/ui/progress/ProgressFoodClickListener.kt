/*
 * Acts as a click listener whose behaviour is chosen by the id it is constructed with. 0 navigates
 * back, 1 shows the upgrade screen, 2 opens search, and any other value exports logs. Export is
 * gated by write-storage permission before API 33.
 */
package com.evdanor.itb.business.ui.progress

import android.os.Build
import android.view.View
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import navigation.navigateBack
import navigation.show

internal class ProgressFoodClickListener(
    private val fragment: ProgressFoodFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> fragment.navigateBack()
            1 -> {
                // Asks the upgrade screen to highlight the macros/calories feature. The string
                // passed alongside it labels where the screen was opened from.
                val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                    UpgradeProFragment.FeatureDisplayMode.Feature.MACROS_CALORIES
                )
                fragment.show(UpgradeProFragment.newInstance("Progress - Food - See Metrics", highlight))
            }
            2 -> fragment.openSearch()
            else -> {
                when {
                    // API 33 and above export straight away; older versions go through
                    // permissionLauncher first.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> fragment.exportLogs()
                    else -> fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        }
    }
}
