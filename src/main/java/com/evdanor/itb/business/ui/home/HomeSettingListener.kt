/*
 * Carries the settings screen's actions. Some are picked by mode, for Rx consumer calls and dialog
 * confirmations. Three callbacks ignore mode: the Health Connect activity result, the toolbar
 * invite item and the step-tracking title picker. accept opens upgrade, reminder, promo,
 * preference, profile, export, checklist or weight-loss screens, starts a purchase restore, or
 * shows the Fitbit dialog, whose confirmation comes back through a new instance in mode 13. All
 * state lives in the HomeSettingFragment passed in; the listener only reaches its binding,
 * presenter and view model.
 */
package com.evdanor.itb.business.ui.home

import app.analytics2.RestoreStart
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.SettingsHomeBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.community.ResourceObserver
import com.evdanor.itb.business.ui.setting.WeightLossPlanFragment
import com.evdanor.itb.business.ui.setting.ExportLogsFragment
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.ui.setting.SettingsActiveStateUpdater
import com.evdanor.itb.business.ui.setting.SettingsCallbackWrapper
import com.evdanor.itb.business.ui.setting.SettingsUserHandler
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.utils.AppHolder
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.widget.TitleOptionLayout
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import app.dialogs.AlertDialogBuilder
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import io.reactivex.functions.Consumer

// mode selects which settings action this listener performs
class HomeSettingListener(val fragment: HomeSettingFragment, val mode: Int) : ActivityResultCallback<ActivityResult>, Consumer<Any>,
    TitleOptionLayout.OnTitleSelectedListener, Toolbar.OnMenuItemClickListener, ConfirmationListener {

    /**
     * t is ignored, and only mode picks the action. Modes 1, 2 and 3 open the upgrade screen
     * highlighting Fitbit, export logs, or all features. Any unlisted mode, 5 for example, opens
     * it with all features and the bare "Settings - " source label.
     */
    override fun accept(t: Any?) {

        when (mode) {
            1 -> {
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Settings - Fitbit",
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.FITBIT)
                    )
                )
            }
            2 -> {
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Settings - Export",
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.EXPORT_LOGS)
                    )
                )
            }
            3 -> {
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Settings - Pro Badge",
                        UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                    )
                )
            }
            7 -> {
                val confirmBuilder = AlertDialogBuilder(fragment.requireContext())
                confirmBuilder.setTitle(R.string.settings_s_fitbit_connect_title)
                confirmBuilder.negativeText = "Cancel"
                // Whether the confirm button reads Connect or Disconnect, it leads to the same
                // checkFitbitConnection call via mode 13.
                confirmBuilder.listener = HomeSettingListener(fragment, 13)

                // The check compares against the displayed label text. A label that is neither
                // "Connect" nor "Disconnect" skips the dialog and checks the connection at once.
                if ((fragment.binding as SettingsHomeBinding).tvSharingFitbitConnection.text.toString() == "Connect") {
                    confirmBuilder.setMessage(fragment.getText(R.string.settings_s_fitbit_connect_message))
                    confirmBuilder.positiveText = "Connect"
                    confirmBuilder.show()
                } else if ((fragment.binding as SettingsHomeBinding).tvSharingFitbitConnection.text.toString() == "Disconnect") {
                    confirmBuilder.setMessage(fragment.getText(R.string.settings_s_fitbit_disconnect_message))
                    confirmBuilder.positiveText = "Disconnect"
                    confirmBuilder.show()
                } else {
                    fragment.presenter?.checkFitbitConnection(fragment.requireContext())
                }
            }
            4 -> {
                // The restore-start event is dispatched before restore is called. The result is
                // observed against the view lifecycle owner rather than the fragment itself, and
                // ResourceObserver mode 3 handles it.
                fragment.analytics.dispatch(RestoreStart("Settings -> Restore"))
                fragment.settingsViewModel
                    .purchasesManager
                    .restore()
                    .observe(fragment.viewLifecycleOwner, ResourceObserver(fragment, 3))
            }
            11 -> {
                fragment.startFragment(RemindersFragment.newInstance())
            }
            15 -> {
                val addPromoCodeFragment = AddPromoCodeFragment()
                val bundle = Bundle()
                // Marks the promo screen as opened from outside signup.
                bundle.putBoolean("IS_FROM_SIGNUP", false)
                addPromoCodeFragment.arguments = bundle
                fragment.startFragment(addPromoCodeFragment)
            }
            16 -> {
                // Modes 16, 18, 19 and 20 differ only in the fixed string passed, together with
                // the context, to the same call.
                com.bumptech.glide.c.p(fragment.requireContext(), "https://support.example/support/solutions/articles/13000057472-community-guidelines")
            }
            12 -> {
                with(app.codeless.AppUtils) { fragment.startFragment(com.selrovan.account.preferences.PreferencesFragment()) }
            }
            18 -> {
                com.bumptech.glide.c.p(fragment.requireContext(), "https://support.example/support/home")
            }
            19 -> {
                com.bumptech.glide.c.p(fragment.requireContext(), "https://site.example/privacy/")
            }
            20 -> {
                com.bumptech.glide.c.p(fragment.requireContext(), "https://site.example/terms-of-service/")
            }
            9 -> {
                with(app.codeless.AppUtils) { fragment.startFragment(com.selrovan.account.myprofile.ProfileFragment()) }
            }
            8 -> {
                val fragment2 = ExportLogsFragment()
                fragment2.arguments = Bundle()
                // The cast throws unless the host activity is a QMUIFragmentActivity; the export
                // screen is shown through its fragment manager under the tag ExportLogs.
                fragment2.show((fragment.activity as QMUIFragmentActivity).supportFragmentManager,
                    "ExportLogs")
            }
            17 -> {
                val prefs = AppHolder.preferences
                val et = prefs.editor
                // The checklist_pop_animation flag is cleared before the checklist screen opens,
                // and that screen is told its source is Settings.
                et.putBoolean("checklist_pop_animation", false)
                et.apply()

                val completeTaskFragment = CompleteTaskFragment()
                val bundle = Bundle()
                bundle.putString("source", "Settings")
                completeTaskFragment.arguments = bundle
                fragment.startFragment(completeTaskFragment)
            }
            10 -> {
                val weightLossPlanFragment = WeightLossPlanFragment()
                weightLossPlanFragment.arguments = Bundle()
                fragment.startFragment(weightLossPlanFragment)
            }
            else -> {
                fragment.startFragment(
                    UpgradeProFragment.createWithDisplayMode(
                        "Settings - ",
                        UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                    )
                )
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK updates the presenter, so a cancelled result changes nothing. An OK
        // result with no data, or without the extra, counts as not having all permissions.
        if (result.resultCode == Activity.RESULT_OK) {
            val hasAllPermissions = result.data
                ?.getBooleanExtra("com.healthconnect.has_all_permissions", false)
                ?: false
            fragment.presenter?.setHealthKitConnected(hasAllPermissions)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the item with order 0 opens the invite screen, yet every item is reported as
        // handled because the method returns true.
        if (item.order == 0) {
            val invite = InviteFriendFragment.newInstance("Settings - Invite Icon")
            with(app.codeless.AppUtils) { fragment.startFragment(invite) }
        }
        return true
    }

    override fun onTitleSelected(position: Int, title: String) {
        val presenter = fragment.presenter ?: return
        // position indexes StepTrackingType.values() directly, so titles must follow enum order.
        // For example, position 1 selects the second constant, and a position past the last
        // constant throws.
        val type = StepTrackingType.values()[position]
        val user = presenter.user ?: return
        // Picking the current type saves nothing. Otherwise the user is changed in place and
        // checkSecondaryMetric runs before the save, so the saved record already holds the
        // adjusted metric.
        if (type != user.stepTracking) {
            user.stepTracking = type
            user.checkSecondaryMetric()
            // Success goes to SettingsUserHandler mode 5 and errors go to
            // CommunityResourceFunction mode 18; each is wrapped with its own code, 20 and 21.
            val disposable = (presenter.repository.repository as UserRepository).saveUser(user)
                .compose(RxSchedulers.applySingleSchedulers())
                .subscribe(
                    SettingsCallbackWrapper(
                        SettingsUserHandler(
                            presenter,
                            5
                        ), 20
                    ),
                    SettingsCallbackWrapper(CommunityResourceFunction(18), 21)
                )
            // The subscription is kept in the presenter's disposables so it can be disposed
            // together with the presenter's other work.
            presenter.disposables.add(disposable)
        }
    }

    /**
     * which is not consulted. Mode 13 comes from the Fitbit dialog. Every other mode, such as 14
     * from the Health Connect disconnect dialog, marks Health Connect disconnected and then runs
     * SettingsActiveStateUpdater in the fragment's lifecycleScope, which cancels it if the
     * fragment is destroyed.
     */
    override fun onConfirm(dialog: AuthResult, which: DialogAction) {
        when (mode) {
            13 -> {
                fragment.presenter?.checkFitbitConnection(fragment.requireContext())
            }
            else -> {
                fragment.presenter?.setHealthKitConnected(false)
                fragment.presenter?.let { fragment.lifecycleScope.launch { SettingsActiveStateUpdater(it, false).invoke() } }
            }
        }
    }

}
