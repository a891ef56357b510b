/*
 * Routes a click to one of three settings actions chosen by mode. Mode 0 opens the upgrade screen
 * with all features listed, mode 1 connects or disconnects Health Connect, and any other value
 * asks the fragment for pending purchases.
 */
package com.evdanor.itb.business.ui.home

import android.content.Intent
import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsHomeBinding
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.selrovan.health.HealthConnectActivity
import app.dialogs.AlertDialogBuilder

// mode selects which settings view this click listener is attached to
class HomeSettingClickListener(val fragment: HomeSettingFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Settings - Health Connect",
                        UpgradeProFragment.FeatureDisplayMode.AllFeatures(false)
                    )
                )
            }
            1 -> {
                // The current label decides the direction. Exactly "Connect" launches
                // HealthConnectActivity through the fragment's launcher, and a null launcher makes
                // the tap do nothing. Any other text, blank included, offers to disconnect.
                if ((fragment.binding as SettingsHomeBinding).tvSharingHealthConnectConnection.text == "Connect") {
                    fragment.activityResultLauncher?.launch(
                        Intent(
                            fragment.requireContext(),
                            HealthConnectActivity::class.java
                        )
                    )
                } else {
                    val dialog = AlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.text_health_connect_title)
                        .setMessage(fragment.getText(R.string.settings_s_healthconnect_disconnect_message))
                    dialog.positiveText = "Disconnect"
                    dialog.negativeText = "Cancel"
                    // Mode 14 falls into the else branch of HomeSettingListener.onConfirm, which
                    // marks Health Connect disconnected and updates the active state.
                    dialog.listener = HomeSettingListener(fragment, 14)
                    dialog.show()
                }
            }
            else -> {
                fragment.getPendingPurchases()
            }
        }
    }

}
