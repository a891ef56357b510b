/*
 * Carries out the settings screen's actions. As an Rx consumer it either shows the CCPA opt-out
 * dialog or opens the debug center. As a dialog listener it opens the CCPA page in a browser. As a
 * toolbar menu listener it copies the fragment's pickers and switches into the presenter's user,
 * reports which settings changed, and applies dark mode. Only accept reads the action number.
 */
package com.evdanor.itb.business.ui.setting

import analytics.ToggleCCPAOptOut as CcpaOptOut
import analytics.CcpaOptOutShown
import app.analytics2.SettingsUpdated
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.appsflyer.AppsFlyerLib
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.SecondaryMetric
import com.evdanor.itb.common.utils.AppHolder
import com.facebook.FacebookSdk
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import io.reactivex.functions.Consumer

class SettingsActionHandler(
    val fragment: SettingsFragment,
    val action: Int
) : Toolbar.OnMenuItemClickListener, Consumer<Any>, ConfirmationListener {
    /**
     * Only action 1 shows the dialog. Every other value, including 2, falls through and opens the
     * debug center with an empty argument bundle. The received value is never read.
     */
    override fun accept(factory: Any) {
        when (action) {
            1 -> {
                fragment.settingsEvents.dispatch(CcpaOptOutShown)
                // The analytics event is sent before this check, so it is recorded even when the
                // fragment has no context and no dialog appears.
                val context = fragment.context ?: return
                AlertDialogBuilder(context).apply {
                    setTitle(R.string.settings_tracker_ccpa_optout)
                    setMessage(context.getText(R.string.settings_tracker_ccpa_optout_message))
                    positiveText = "OK"
                    val learnMore = R.string.settings_tracker_ccpa_optout_learn_more
                    if (learnMore != 0) {
                        negativeText = context.getText(learnMore)
                    }
                    // The "learn more" button gets a second handler built with action 2; that
                    // handler's onConfirm opens the external CCPA page.
                    onNegativeClick = SettingsActionHandler(fragment, 2)
                    show()
                }
                return
            }
        }
        val bundle = Bundle()
        val debugCenterFragment = DebugCenterFragment()
        debugCenterFragment.arguments = bundle
        fragment.startFragment(debugCenterFragment)
    }

    /**
     * Both parameters are ignored, so any confirmation opens the page.
     */
    override fun onConfirm(result: AuthResult, action: DialogAction) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://oag.ca.gov/privacy/ccpa")))
    }

    /**
     * The presenter is read again before each block, and each block is skipped on its own when the
     * presenter or its user is null. refreshMacros still runs, and true is always returned, so the
     * click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = this.fragment
        val settingsPresenter = fragment.presenter
        if (settingsPresenter != null) {
            // Unit changes are written straight to the user and are never added to the
            // changed-settings list below.
            val curInstall = fragment.binding.layoutWeight.selected
            val warmup = fragment.binding.layoutHeight.selected
            val user = settingsPresenter.user
            if (user != null) {
                user.weightUnit = DbConverters.toWeightUnit(curInstall)
            }
            val user2 = settingsPresenter.user
            if (user2 != null) {
                user2.heightUnit = DbConverters.toHeightUnit(warmup)
            }
        }
        val settingsPresenter2 = fragment.presenter
        if (settingsPresenter2 != null) {
            val weekStartDay = fragment.binding.layoutWeekStarts.selected
            val extraAllowance = fragment.binding.layoutExtraAllowance.selected
            val atyAllowance = fragment.binding.layoutActivityAllowance.selected
            val trackingMode = fragment.binding.layoutSecondaryMetricPro.selected
            val showIconBadge = fragment.binding.swIconBadge.isChecked
            val useDecimals = fragment.binding.swUseDecimals.isChecked
            val checked = fragment.binding.swCcpaOptout.isChecked
            val isLoseNetCarbs = fragment.binding.swSecondaryMetric.isChecked
            val isDarkModeEnabled = fragment.binding.swDarkMode.isChecked
            val user3 = settingsPresenter2.user
            if (user3 != null) {
                val convertedWeekDay = DbConverters.toWeekDay(weekStartDay)
                val convertedExtraAllowanceType = DbConverters.toUseOrder(extraAllowance)
                val convertedActivityAllowance = DbConverters.toActivityAllowance(atyAllowance)
                // This stays null for non-pro users, whose metric is neither compared nor set.
                // Example: for a pro user whose plan is calorie-able but not net-carbs, a tracking
                // picker at 1 gives MACROS and any other index gives NONE. A net-carbs plan uses
                // the switch instead of the picker.
                var secondaryMetric: SecondaryMetric? = null
                if (user3.isPro()) {
                    if (!user3.getLossPlan().isCaloriesAble()) {
                        secondaryMetric = DbConverters.toTrackingMode(trackingMode)
                    } else if (!user3.getLossPlan().isNetCarbs()) {
                        secondaryMetric = if (trackingMode == 1) SecondaryMetric.MACROS else SecondaryMetric.NONE
                    } else if (isLoseNetCarbs) {
                        secondaryMetric = SecondaryMetric.MACROS
                    } else {
                        secondaryMetric = SecondaryMetric.NONE
                    }
                }

                // Holds the names of changed settings for the SettingsUpdated event. Each check
                // reads the user's old value, so all checks must run before the assignments below
                // or the list would come out empty. Icon badge and dark mode changes are not
                // listed.
                val arrayList = ArrayList<String>()
                if (user3.weekStartDay != convertedWeekDay) {
                    arrayList.add("Next Week Starts")
                }
                if (user3.extraAllowanceOrder != convertedExtraAllowanceType) {
                    arrayList.add("Extra Allowance")
                }
                if (user3.atyAllowanceMethod != convertedActivityAllowance) {
                    arrayList.add("Activity Allowance")
                }
                if (user3.isPro() && user3.getSecondaryMetric() != secondaryMetric) {
                    arrayList.add("Secondary Metric")
                }
                if (user3.isUseDecimals != useDecimals) {
                    arrayList.add("Use Decimals")
                }
                val tracker = settingsPresenter2.eventTracker
                if (user3.isCcpaOptOut != checked) {
                    // This carries the newly chosen value; isCcpaOptOut itself is
                    // assigned further down.
                    tracker.value.dispatch(CcpaOptOut(checked))
                    // Opting out sets a restricted data-processing option on the Facebook SDK and
                    // filters sharing for all AppsFlyer partners. Opting back in clears both.
                    if (checked) {
                        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
                        AppsFlyerLib.getInstance().setSharingFilterForPartners("all")
                    } else {
                        FacebookSdk.setDataProcessingOptions(arrayOf<String>())
                        AppsFlyerLib.getInstance().setSharingFilterForPartners()
                    }
                    arrayList.add("CCPA Opt-Out")
                }
                user3.weekStartDay = convertedWeekDay
                user3.extraAllowanceOrder = convertedExtraAllowanceType
                user3.atyAllowanceMethod = convertedActivityAllowance
                user3.isShowIconBadge = showIconBadge
                user3.isUseDecimals = useDecimals
                // Smart search is switched off on every save, whatever the screen shows.
                user3.isSmartSearch = false
                user3.isCcpaOptOut = checked
                if (user3.isPro()) {
                    user3.setSecondaryMetric(secondaryMetric)
                }
                // Dark mode is kept in app preferences rather than on the user, and it is saved
                // even when unchanged.
                val editor = AppHolder.preferences.editor
                editor.putBoolean("isDarkModeEnabled", isDarkModeEnabled)
                editor.apply()
                tracker.value.dispatch(SettingsUpdated("Settings", arrayList, user3.getSecondaryMetric()))
                // In AppCompat, 2 turns night mode on and 1 turns it off; this runs after the user
                // and preferences are updated.
                AppCompatDelegate.setDefaultNightMode(if (isDarkModeEnabled) 2 else 1)
            }
        }
        val settingsPresenter3 = fragment.presenter
        settingsPresenter3?.refreshMacros()
        return true
    }
}
