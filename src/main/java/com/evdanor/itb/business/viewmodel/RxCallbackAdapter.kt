/*
 * Adapts one wrapped function object to RxJava's Consumer, Function and BiFunction interfaces, so
 * a single class can be passed to map, subscribe or combining operators. The integer kind picks
 * the concrete function type that source is cast to before it is invoked. The one-argument apply
 * and accept both switch on kind, while the two-argument apply ignores it. A kind that does not
 * match the real type of source fails with a ClassCastException at call time, not at construction.
 */
package com.evdanor.itb.business.viewmodel

import app.lambdas.DefinitionDispatcher
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.setting.ResourceErrorMapper

// Forwards to the wrapped function, whose concrete type is selected by kind
class RxCallbackAdapter(
    val source: Function<*>,
    val kind: Int,
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any, Any?>,
    io.reactivex.functions.BiFunction<Any, Any, Any?> {
    /**
     * Kinds not listed here, such as 0 or 9, fall through to the BusinessViewModelAction cast; for
     * example, kind 24 casts to ViewModelCallback and returns whatever that call produces.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            1 -> (source as FoodSelectionCallback).invoke(value)
            2 -> (source as CallbackDispatcher).invoke(value)
            7 -> (source as CallbackDispatcher).invoke(value)
            14 -> (source as BusinessViewModelAction).invoke(value)
            16 -> (source as BusinessViewModelAction).invoke(value)
            18 -> (source as ResourceErrorMapper).invoke(value)
            19 -> (source as ViewModelCallback).invoke(value)
            23 -> (source as CallbackDispatcher).invoke(value)
            24 -> (source as ViewModelCallback).invoke(value)
            26 -> (source as ViewModelCallback).invoke(value)
            27 -> (source as ViewModelCallback).invoke(value)
            28 -> (source as ViewModelCallback).invoke(value)
            else -> (source as BusinessViewModelAction).invoke(value)
        }
    }

    /**
     * Always casts to DefinitionDispatcher whatever kind is, and the !! throws
     * NullPointerException when that call returns null, since RxJava does not accept null results
     * from a BiFunction.
     */
    override fun apply(t1: Any, t2: Any): Any {
        return (source as DefinitionDispatcher).invoke(t1, t2)!!
    }

    override fun accept(value: Any?) {
        when (kind) {
            0 -> (source as BusinessViewModelAction).invoke(value)
            3 -> (source as BalanceResultMapper).invoke(value)
            4 -> (source as InviteFriendResultHandler).invoke(value)
            5 -> (source as UserActionFunction).invoke(value)
            6 -> (source as InviteFriendResultHandler).invoke(value)
            8 -> (source as ViewModelCallback).invoke(value)
            11 -> (source as CallbackDispatcher).invoke(value)
            12 -> (source as InvitePhoneContactResultHandler).invoke(value as Object?)
            13 -> (source as InvitePhoneContactResultHandler).invoke(value as Object?)
            15 -> (source as BusinessViewModelAction).invoke(value)
            20 -> (source as ProgramOverviewCallback).invoke(value)
            21 -> (source as UserActionFunction).invoke(value)
            22 -> (source as ProgramOverviewCallback).invoke(value)
            else -> (source as BusinessViewModelAction).invoke(value)
        }
    }
}
