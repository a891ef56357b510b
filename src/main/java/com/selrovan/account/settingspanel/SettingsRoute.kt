package com.selrovan.account.settingspanel

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.setting.ExportLogsFragment
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.ui.setting.WeightLossPlanFragment
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.utils.ShareHelper
import kotlinx.serialization.Serializable
import com.evdanor.itb.business.R

/** Written from its callers: the screens the settings panel's rows open (RouteClickAction), handed to its route callback. */
enum class SettingsRoute {
    DISCOVER_PRO, PROFILE, LOSS_PLAN, REMINDERS, MY_SETTINGS, DISCOVER_PRO_FITBIT, EXPORT_LOGS, DISCOVER_PRO_EXPORT,
    GETTING_STARTED, EMAIL_SUPPORT, PROMO_CODE
}

/** A connection row's state (Fitbit, Health Connect), as the panel's rows and its user observer name them. */
enum class ConnectionState { DISCONNECTED, NEEDS_RECONNECTION, CONNECTED, SYNCING }

/** What a tap on the Fitbit row asks for (SettingsPanelViewModel.getConnectionStatus). */
enum class ConnectionAction { REQUEST_CONNECTION, DISCONNECTED }

/** The panel's start destination in its navigation graph (SettingsNavHost); SettingsPanelSerializer.java is its compiled form. */
@Serializable
object SettingsPanelSerializer

/**
 * Written from its caller (FragmentCallbackLambda kind 8, the route callback SettingsPanelFragment hands on): opens the
 * screen of a tapped row over the panel, as the settings tab's rows open theirs (HomeSettingListener).
 */
fun openSettingsRoute(panel: SettingsPanelFragment, route: SettingsRoute) = with(app.codeless.AppUtils) {
    when (route) {
        SettingsRoute.DISCOVER_PRO -> panel.startFragment(UpgradeProFragment.createWithDisplayMode("Settings - Pro Badge",
            UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)))
        SettingsRoute.DISCOVER_PRO_FITBIT -> panel.startFragment(UpgradeProFragment.createWithDisplayMode("Settings - Fitbit",
            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.FITBIT)))
        SettingsRoute.DISCOVER_PRO_EXPORT -> panel.startFragment(UpgradeProFragment.createWithDisplayMode("Settings - Export",
            UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS)))
        SettingsRoute.PROFILE -> panel.startFragment(com.selrovan.account.myprofile.ProfileFragment())
        SettingsRoute.LOSS_PLAN -> panel.startFragment(WeightLossPlanFragment().apply { arguments = Bundle() })
        SettingsRoute.REMINDERS -> panel.startFragment(RemindersFragment.newInstance())
        SettingsRoute.MY_SETTINGS -> panel.startFragment(com.selrovan.account.preferences.PreferencesFragment())
        SettingsRoute.EXPORT_LOGS -> ExportLogsFragment().apply { arguments = Bundle() }
            .show(panel.requireActivity().supportFragmentManager, "ExportLogs")
        SettingsRoute.GETTING_STARTED -> panel.startFragment(CompleteTaskFragment().apply { arguments = bundleOf("source" to "Settings") })
        SettingsRoute.EMAIL_SUPPORT -> ShareHelper.sendEmail(panel.requireActivity(),
            "android-support@${com.google.android.gms.internal.play_billing.k0_2.h(panel.requireContext())}",
            panel.getString(R.string.settings_help_email_theme, BuildConfig.VERSION_NAME), "", null)
        SettingsRoute.PROMO_CODE -> panel.startFragment(AddPromoCodeFragment().apply { arguments = bundleOf("IS_FROM_SIGNUP" to false) })
    }
}

/** Written from its callers (UserObserver, DisconnectFitbitCoroutine): Fitbit asks for a new sign-in. */
fun com.evdanor.itb.common.utils.AppPreferences.needsReconnection() = getBoolean("fitbit_needs_reconnection", false)

/** Written from its callers (DisconnectFitbitCoroutine): a Fitbit sync waits to run. */
var com.evdanor.itb.common.utils.AppPreferences.isFitbitSyncPending: Boolean
    get() = getBoolean("fitbit_sync_pending", false)
    set(value) = setFlag("fitbit_sync_pending", value)
