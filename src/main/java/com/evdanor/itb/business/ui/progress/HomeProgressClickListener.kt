/*
 * Handles a click on the home progress screen with behaviour fixed by the mode given at
 * construction. Mode 0 calls AppUtils.logOutFragment, and mode 1 opens the upgrade screen showing
 * all features. Any other value shows the progress actions bottom sheet.
 */
package com.evdanor.itb.business.ui.progress

import android.view.View
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import listeners.SheetListeners
import app.codeless.AppUtils
import app.codeless.AppUtils.startFragment

internal class HomeProgressClickListener(
    private val fragment: HomeProgressFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> AppUtils.logOutFragment(fragment)
            1 -> fragment.startFragment(
                UpgradeProFragment.createWithDisplayMode(
                    source = "Progress - Pro Badge",
                    displayMode = UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                )
            )

            else -> {
                ProgressActionsBottomSheet().apply {
                    // The factory is set on the new sheet before show is called.
                    viewModelFactory = SheetListeners(this, 8)
                }.show(fragment.childFragmentManager, "ProgressActionsBottomSheet")
            }
        }
    }
}
