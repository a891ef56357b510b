/*
 * Adapts one target object to RxJava, toolbar and confirmation-dialog callback interfaces, with
 * kind deciding which target type is expected and what is forwarded to it. Consumer and
 * single-argument Function calls cast the target according to kind and invoke it. BiFunction calls
 * go to a DefinitionDispatcher, confirmations run a WeightLossPlanSaveRunnable, and menu clicks
 * save the reminder switches of a RemindersFragment. A kind that does not match the target's
 * actual type fails with a ClassCastException.
 */
package com.evdanor.itb.business.ui.setting

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.ib_2
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeCallback
import app.lambdas.DefinitionDispatcher
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import io.reactivex.Completable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SettingsCallbackWrapper(private val target: Any?, private val kind: Int) : BiFunction<Any, Any, Any>, Consumer<Any?>, Function<Any, Any?>, Toolbar.OnMenuItemClickListener, ConfirmationListener {
    /**
     * The kinds not listed here wait in SettingsCallbackWrapperRest.kt.
     */
    override fun accept(p0: Any?) {
        // Kinds not matched here fall to the AddPromoCodeCallback branch, so a wrong kind shows up
        // as a cast failure against that type.
        when (kind) {
            0 -> (target as MyProfileInputValidator).invoke(p0)
            1 -> (target as MyProfileInputValidator).invoke(p0)
            2 -> (target as MyProfileInputValidator).invoke(p0)
            12 -> (target as CommunityResourceFunction).invoke(p0)
            19 -> (target as SettingsUserHandler).invoke(p0)
            18 -> (target as SettingsUserHandler).invoke(p0)
            20 -> (target as SettingsUserHandler).invoke(p0)
            21 -> (target as CommunityResourceFunction).invoke(p0)
            3 -> (target as MyProfileInputValidator).invoke(p0)
            4 -> (target as MyProfileInputValidator).invoke(p0)
            9 -> (target as ResultCallbackAdapter).invoke(p0)
            10 -> (target as ResultCallbackAdapter).invoke(p0)
            27 -> (target as WeightLossPlanCallback).invoke(p0)
            26 -> (target as WeightLossPlanCallback).invoke(p0)
            else -> (target as AddPromoCodeCallback).invoke(p0)
        }
    }

    override fun apply(p0: Any): Any? {
        when (kind) {
            16 -> return (target as SettingsUserHandler).invoke(p0)
            // Kind 5 discards the result of invoke and returns an already completed Completable,
            // so the chain sees completion as soon as invoke returns.
            5 -> {
                (target as CommunityResourceFunction).invoke(p0)
                return Completable.complete()
            }
            13 -> return (target as CommunityResourceFunction).invoke(p0)
            6 -> return (target as CommunityResourceFunction).invoke(p0)
            7 -> return (target as ResourceErrorMapper).invoke(p0)
            17 -> return (target as CallbackDispatcher).invoke(p0)
            14 -> return (target as SettingsUserHandler).invoke(p0)
            15 -> return (target as SettingsUserHandler).invoke(p0)
            22 -> return (target as SettingsUserHandler).invoke(p0)
            else -> return (target as CommunityResourceFunction).invoke(p0)
        }
    }

    /**
     * The dispatcher's result is not used, and a fixed non-null string is returned because an
     * RxJava BiFunction may not yield null.
     */
    override fun apply(p0: Any, p1: Any): Any {
        (target as DefinitionDispatcher).invoke(p0, p1)
        return "Don't need it"
    }

    override fun onConfirm(
        dialog: AuthResult,
        action: DialogAction,
    ) {
        (target as WeightLossPlanSaveRunnable).run()
    }

    /**
     * Builds a six-character flag string: with the all switch on it is "111111" whatever the
     * others say, otherwise it is "0" followed by each switch's state, so only breakfast and
     * dinner on gives "010100". The returned LiveData is observed with the fragment as lifecycle
     * owner and handled by RemindersObserver kind 1.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Flags in order: all, breakfast, lunch, dinner, end of day, weekly weigh-in
        (target as RemindersFragment).userSettingsViewModel.updateReminders(
            if (target.binding.switchReminderAll.isChecked) "111111" else "0" + "${if (target.binding.switchReminderBreakfast.isChecked)
                "1"
            else "0"}${if (target.binding.switchReminderLunch.isChecked)
                "1"
            else "0"}${if (target.binding.switchReminderDinner.isChecked)
                "1"
            else "0"}${if (target.binding.switchReminderEndOfDay.isChecked)
                "1"
            else "0"}${if (target.binding.switchReminderWeighIn.isChecked)
                "1"
            else "0"}"
        ).observe(target, RemindersObserver(target, 1))
        // Returning true marks the click as handled.
        return true
    }
}
