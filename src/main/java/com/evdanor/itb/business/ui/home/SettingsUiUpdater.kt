/*
 * Applies an observed value to the settings screen's bindings, with kind choosing how the value is
 * read. Kind 0 takes a User and sets the pro-only views, the Fitbit connection texts, the
 * step-tracking selector and the email-us click. Any other kind takes a Pair of label text and
 * nullable Uri, and shows the GLP help link only when a Uri is present. A value of the wrong type
 * throws ClassCastException.
 */
package com.evdanor.itb.business.ui.home

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsHomeBinding
import com.evdanor.itb.business.repository.CallbackDispatcher2
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.common.utils.DateUtils

class SettingsUiUpdater(
    private val owner: HomeSettingFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        with(owner) {
            when (kind) {
                0 -> {
                    val user = it as User
                    binding.layoutUnlock.visibility = if (user.isPro) View.GONE else View.VISIBLE
                    binding.tvUnlock.visibility = if (user.isPro) View.GONE else View.VISIBLE
                    // getItem(0) needs the toolbar menu to be inflated with at least one item
                    // before the first User arrives.
                    binding.layoutToolbar2.toolbar.menu.getItem(0).isVisible = true
                    // Steps tracking
                    binding.layoutStepTracking.setSelected(
                        (user.stepTracking ?: StepTrackingType.FITBIT).ordinal,
                    )
                    binding.layoutStepTracking.isEnabled = true
                    // The selector is shown only to pro users connected to both Fitbit and
                    // HealthKit. It stays enabled even when hidden.
                    binding.layoutStepTracking.visibility =
                        if (user.isConnectedFitbit && user.isConnectedHealthKit && user.isPro) View.VISIBLE else View.GONE
                    // An empty or null token means not connected.
                    if (TextUtils.isEmpty(user.fitbitToken)) {
                        binding.tvSharingFitbitConnection.setText(R.string.settings_s_connect)
                    } else {
                        // Disconnect
                        binding.tvSharingFitbitConnection.setText(R.string.settings_s_disconnect)
                    }
                    binding.layoutRolePro.visibility = if (user.isPro) View.VISIBLE else View.GONE
                    binding.layoutRoleNonPro.visibility = if (!user.isPro) View.VISIBLE else View.GONE
                    // The last-sync text replaces the generic hint only for pro users who have a
                    // Fitbit token. For example, a non-pro user with a token still sees
                    // settings_s_hint.
                    val showLastSync =
                        user.isPro && !TextUtils.isEmpty(user.fitbitToken)
                    if (showLastSync) {
                        binding.tvSharingFitbitHint.text =
                            DateUtils.describeFitbitSync(user.lastSyncedDateWithFitbit)
                    } else {
                        binding.tvSharingFitbitHint.setText(R.string.settings_s_hint)
                    }
                    // Subscribed on every User update, passing the current user and the fragment
                    // to CallbackDispatcher2.
                    subscribeThrottledClicks(binding.tvEmailUs, CallbackDispatcher2(18, user, owner))
                }
                else -> {
                    val pair = it as Pair<*, *>
                    val text = pair.component1() as String
                    val uri = pair.component2() as Uri?
                    binding.tvHelpGlp.visibility = if (uri != null) View.VISIBLE else View.GONE
                    // A listener is set only when a Uri exists. When the Uri is null the view is
                    // just hidden and keeps any earlier listener.
                    if (uri != null) {
                        // ViewClickHandler kind 0 expects a Uri target, a String payload and a
                        // HomeSettingFragment extra, which matches these arguments.
                        binding.tvHelpGlp.setOnClickListener(ViewClickHandler(uri, 0, text, owner))
                    }
                }
            }
        }
    }
}
