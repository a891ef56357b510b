/*
 * Adapts one stored callback object to several RxJava and dialog interfaces, choosing the cast and
 * the call by the kind number given at construction. A single instance can be passed wherever a
 * Function, BiFunction, Consumer or ConfirmationListener is expected, and which method the caller
 * uses decides which kind table applies. A target whose type does not match its kind's branch
 * fails with a ClassCastException at the first call.
 */
package com.evdanor.itb.business.ui.upgradepro

import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.business.ui.setting.ResourceErrorMapper
import com.evdanor.itb.business.viewmodel.BalanceResultMapper
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.evdanor.itb.business.viewmodel.GroupDetailCallback
import com.evdanor.itb.business.viewmodel.GroupDetailResultHandler
import com.evdanor.itb.business.viewmodel.HomeUpdateHandler
import com.evdanor.itb.business.viewmodel.SearchResultHandler
import com.evdanor.itb.business.viewmodel.UserActionFunction
import com.evdanor.itb.business.viewmodel.ViewModelCallback
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.lambdas.DefinitionDispatcher
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.comment.posting.ActionHandler

// Wraps the function object in target; kind tells which callback it stands for.
class UpgradeProCallbacks(
    private val target: Any?,
    private val kind: Int
) : Function<Any, Any?>, ConfirmationListener, Consumer<Any?>, BiFunction<Any, Any, Any> {

    /**
     * Kinds 4, 11, 14, 17, 18, 20 and any value of 22 or more fall to the last branch. For
     * example, kind 12 casts the target to ActionHandler and returns whatever it returns.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> (target as CommunityResourceFunction).invoke(value)
            1 -> (target as ResourceErrorMapper).invoke(value)
            2 -> (target as CommunityResourceFunction).invoke(value)
            3 -> (target as ResourceErrorMapper).invoke(value)
            5 -> (target as CommunityResourceFunction).invoke(value)
            6 -> (target as ResourceErrorMapper).invoke(value)
            7 -> (target as ActionHandler).invoke(value)
            8 -> (target as CommunityResourceFunction).invoke(value)
            9 -> (target as FoodSelectionCallback).invoke(value)
            10 -> (target as CallbackDispatcher).invoke(value)
            12 -> (target as ActionHandler).invoke(value)
            13 -> (target as ActionHandler).invoke(value)
            15 -> (target as CommunityResourceFunction).invoke(value)
            16 -> (target as GroupDetailResultHandler).invoke(value)
            19 -> (target as GroupDetailCallback).invoke(value)
            21 -> (target as BusinessViewModelAction).invoke(value)
            else -> {
                (target as CommunityResourceFunction).invoke(value)
                // Here the target's result is dropped and an already completed Completable is
                // returned instead.
                io.reactivex.Completable.complete()
            }
        }
    }

    /**
     * Ignores kind. The target must be a DefinitionDispatcher, and a null result throws on the
     * cast to Any.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return (target as DefinitionDispatcher).invoke(p0, p1) as Any
    }

    /**
     * Any kind not listed here, such as 0, 12 or 29, is treated as a ViewModelCallback.
     */
    override fun accept(value: Any?) {
        when (kind) {
            11 -> (target as ActionHandler).invoke(value)
            14 -> (target as GroupDetailResultHandler).invoke(value)
            18 -> (target as GroupDetailCallback).invoke(value)
            20 -> (target as GroupDetailCallback).invoke(value)
            23 -> (target as BusinessViewModelAction).invoke(value)
            24 -> (target as BalanceResultMapper).invoke(value)
            25 -> (target as SearchResultHandler).invoke(value)
            26 -> (target as SearchResultHandler).invoke(value)
            27 -> (target as HomeUpdateHandler).invoke(value)
            28 -> (target as UserActionFunction).invoke(value)
            else -> (target as ViewModelCallback).invoke(value)
        }
    }

    /**
     * Ignores both arguments and kind. The target must be an UpgradeProFragment, whose screen is
     * closed.
     */
    override fun onConfirm(dialog: AuthResult?, action: DialogAction?) {
        (target as UpgradeProFragment).closeScreen()
    }
}
