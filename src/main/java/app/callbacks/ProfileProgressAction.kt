/*
 * Runs a profile progress action chosen by mode, starting the destination through AppUtils from
 * the fragment held by the adapter's progress callback. Mode 0 opens the home progress screen with
 * a back button, and any other mode opens the upgrade screen listing all features.
 */
package app.callbacks

import androidx.core.os.bundleOf

import com.evdanor.itb.business.adapter.community.UserProfileAdapter
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment


import app.codeless.AppUtils

class ProfileProgressAction(
    val adapter: UserProfileAdapter.ProfileProgressAdapter,
    val mode: Int
) : Function0<kotlin.Unit> {

    override fun invoke() {
        // Does nothing at all while the adapter has no progress callback set.
        val holder = adapter.progressCallback ?: return

        when (mode) {
            0 -> {
                val fragment = holder.fragment
                val prefs = fragment.userSession
                // The progress screen opens only when the fragment's userId equals the id of the
                // current session user; otherwise the click is ignored.
                if (fragment.userId == prefs.currentUser()?.id) {
                    val destination = HomeProgressFragment()
                    destination.arguments = bundleOf("withBackButton" to true)
                    with(AppUtils) { fragment.startFragment(destination) }
                }
            }
            else -> {
                val destination =
                    UpgradeProFragment.newInstance(
                        "Profile",
                        UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                    )
                with(AppUtils) { holder.fragment.startFragment(destination) }
            }
        }
    }
}
