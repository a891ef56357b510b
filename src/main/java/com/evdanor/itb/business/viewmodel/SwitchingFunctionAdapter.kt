/*
 * Implements four RxJava functional interfaces in one class and uses the kind code to choose which
 * delegate type to cast to and call. The one-argument accept and apply switch on kind. The
 * two-argument accept always calls a DefinitionDispatcher, and test always calls a
 * ViewModelCallback. A delegate whose real type does not match its kind fails with
 * ClassCastException only when it is called.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.common.billing.PurchaseAckAction
import com.evdanor.itb.common.billing.SubscriptionSaveAction
import com.evdanor.itb.common.db.entities.User
import app.lambdas.DefinitionDispatcher
import androidx.compose.material3.internal.j_2
import com.evdanor.itb.business.repository.CallbackDispatcher

// Descriptor:
// (Ljava/lang/Object;)V => accept(Object)
// (Ljava/lang/Object;)Ljava/lang/Object; => apply(Object)
// (Ljava/lang/Object;)Z => test(Object)
// (Ljava/lang/Object;Ljava/lang/Object;)V => accept(Object, Object)
class SwitchingFunctionAdapter(private val delegate: Any, private val kind: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, io.reactivex.functions.BiConsumer<Any, Any>, io.reactivex.functions.Predicate<Any> {
    /**
     * Kinds 5 and 6 go to OnboardingUserCallback, 12 to CallbackDispatcher and 9 to
     * ViewModelCallback. Kinds 22 and 23 cast the argument to Subscription for
     * SubscriptionSaveAction. Any unlisted kind, such as 0 or 27, falls to PurchaseAckAction.
     */
    private fun acceptInternal(param: Any) {
        when (kind) {
            // Kinds whose classes are not in the build yet wait in SwitchingFunctionAdapterRest.kt.
            5, 6 -> {
                (delegate as OnboardingUserCallback).invoke(param)
            }
            12 -> {
                (delegate as CallbackDispatcher).invoke(param)
            }
            // These kinds throw IllegalStateException through error(), with a message that names
            // the kind.
            7, 8, 10, 11, 14 -> error("No SwitchingFunctionAdapter accept body for kind $kind (SwitchingFunctionAdapterRest.kt)")
            9 -> {
                (delegate as ViewModelCallback).invoke(param)
            }
            22, 23 -> {
                (delegate as SubscriptionSaveAction).invoke(param as com.evdanor.itb.common.db.entities.Subscription)
            }
            else -> {
                (delegate as PurchaseAckAction).invoke(param)
            }
        }
    }

    override fun accept(param: Any) {
        acceptInternal(param)
    }

    private fun acceptInternal(param1: Any, param2: Any) {
        (delegate as DefinitionDispatcher).invoke(param1, param2)
    }

    override fun accept(param1: Any, param2: Any) {
        acceptInternal(param1, param2)
    }

    /**
     * Kinds 3 and 15 use CallbackDispatcher, and kind 2 uses j_2. Kinds 16 and 18 cast the
     * argument to User for UserSettingsAction. Kinds 1, 17, 21 and any unlisted kind, such as 26,
     * call ViewModelCallback.
     */
    private fun applyInternal(param: Any): Any? {
        return when (kind) {
            // Kinds whose classes are not in the build yet wait in SwitchingFunctionAdapterRest.kt.
            3, 15 -> {
                (delegate as CallbackDispatcher).invoke(param)
            }
            0, 4, 13 -> error("No SwitchingFunctionAdapter apply body for kind $kind (SwitchingFunctionAdapterRest.kt)")
            1 -> {
                (delegate as ViewModelCallback).invoke(param)
            }
            2 -> {
                (delegate as j_2).invoke(param)
            }
            17 -> {
                (delegate as ViewModelCallback).invoke(param)
            }
            16, 18 -> {
                (delegate as UserSettingsAction).invoke(param as User)
            }
            19 -> {
                (delegate as DispatchLambda).invoke(param)
            }
            20 -> {
                (delegate as FoodSelectionCallback).invoke(param)
            }
            21 -> {
                (delegate as ViewModelCallback).invoke(param)
            }
            27 -> {
                (delegate as PurchaseAckAction).invoke(param)
            }
            else -> {
                (delegate as ViewModelCallback).invoke(param)
            }
        }
    }

    override fun apply(param: Any): Any {
        // Function.apply must return a non-null Any, so a null result from the delegate throws
        // NullPointerException here.
        return applyInternal(param)!!
    }

    private fun testInternal(param: Any): Boolean {
        // The result is cast to Boolean, so a null or non-Boolean return fails here rather than in
        // the caller.
        return (delegate as ViewModelCallback).invoke(param) as Boolean
    }

    override fun test(param: Any): Boolean {
        return testInternal(param)
    }
}
