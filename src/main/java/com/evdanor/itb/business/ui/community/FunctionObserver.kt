/*
 * Adapts one stored function to the androidx LiveData Observer interface, with an integer tag
 * recording which of several callback types it holds. Each secondary constructor fixes the tag.
 * onChanged casts the function back by tag and forwards each emitted value. getFunctionDelegate
 * does the same cast to expose the function. equals and hashCode both read getFunctionDelegate, so
 * wrappers are compared by the function they hold rather than by identity, and the tag never
 * changes after construction.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.ui.progress.ProgressFragmentCallbacks
import androidx.lifecycle.Observer
import app.capture.WorkerResultAction
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.ui.onboarding.LoginResultCallback
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import kotlin.jvm.internal.FunctionAdapter
import app.comment.posting.ActionHandler
import com.evdanor.itb.business.ui.home.HomeCommunityTabListener
import kotlinx.coroutines.e1_2
import app.checklist.UserNameInputHandler
import app.tracker.ActivityLoadHandler
import billing.acknowledge.AcknowledgeCallback

// Wraps one of several function types as a LiveData Observer; type tells which one is held
class FunctionObserver private constructor(@JvmField val type: Int, @JvmField val function: Function1<*, *>) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Every branch runs the same test: other must be both an Observer and a FunctionAdapter, and
     * the two delegates must be equal. The tag plays no part in the result, so
     * FunctionObserver(handler) (tag 1) and FunctionObserver(handler, 0.toByte()) (tag 3) compare
     * equal when they wrap the same handler. The delegate is read through getFunctionDelegate, so
     * a tag that switch does not list throws there instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        when (type) {
            9 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            3 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            13 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            20 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            16 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            28 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            26 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            2 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            10 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            11 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            6 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            7 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            0 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            21 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            18 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            12 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            14 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            22 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            25 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            4 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            5 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            15 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            8 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            1 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            17 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            27 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            24 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            19 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            23 -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
            else -> return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
        }
    }

    /**
     * Returns the held function cast to the type its tag stands for. An `as` cast does not change
     * the reference, so the result is the same object that was passed to the constructor.
     */
    override fun getFunctionDelegate(): Function<*> {
            // This switch and the one in onChanged must list the same tag-to-type pairs. A tag
            // missing from either one falls to the else branch (the PagingResourceObserver cast, in FunctionObserverRest.kt).
            when (type) {
                // Several tags share one cast, and ActionHandler alone has seven. The tag records
                // which constructor overload built the object, not just the function type.
                9 -> return function as ActionHandler
                3 -> return function as ActionHandler
                13 -> return function as ActionHandler
                20 -> return function as FragmentCallbackLambda
                16 -> return function as FragmentCallbackLambda
                28 -> return function as WorkerResultAction
                2 -> return function as CallbackDispatcher
                11 -> return function as ActionHandler
                6 -> return function as CallbackDispatcher
                7 -> return function as ActionHandler
                5 -> return function as ActionHandler
                15 -> return function as FragmentCallbackLambda
                8 -> return function as LoginResultCallback
                1 -> return function as ActionHandler
                19 -> return function as FragmentCallbackLambda
                4 -> return function as HomeCommunityTabListener
                18 -> return function as e1_2
                0 -> return function as TextInputCallback
                12 -> return function as ProgressFragmentCallbacks
                14 -> return function as AcknowledgeCallback
                17 -> return function as UserNameInputHandler
                27 -> return function as ActivityLoadHandler
                else -> error("No FunctionObserver type $type in the build (FunctionObserverRest.kt)")
            }
        }

    /**
     * Every branch hashes the delegate, which matches equals. Two wrappers that are equal hold
     * equal delegates, so they give the same hash whatever their tags.
     */
    override fun hashCode(): Int {
        when (type) {
            9 -> return functionDelegate.hashCode()
            3 -> return functionDelegate.hashCode()
            13 -> return functionDelegate.hashCode()
            20 -> return functionDelegate.hashCode()
            16 -> return functionDelegate.hashCode()
            28 -> return functionDelegate.hashCode()
            26 -> return functionDelegate.hashCode()
            2 -> return functionDelegate.hashCode()
            10 -> return functionDelegate.hashCode()
            11 -> return functionDelegate.hashCode()
            6 -> return functionDelegate.hashCode()
            7 -> return functionDelegate.hashCode()
            0 -> return functionDelegate.hashCode()
            21 -> return functionDelegate.hashCode()
            18 -> return functionDelegate.hashCode()
            12 -> return functionDelegate.hashCode()
            14 -> return functionDelegate.hashCode()
            22 -> return functionDelegate.hashCode()
            25 -> return functionDelegate.hashCode()
            4 -> return functionDelegate.hashCode()
            5 -> return functionDelegate.hashCode()
            15 -> return functionDelegate.hashCode()
            8 -> return functionDelegate.hashCode()
            1 -> return functionDelegate.hashCode()
            17 -> return functionDelegate.hashCode()
            27 -> return functionDelegate.hashCode()
            24 -> return functionDelegate.hashCode()
            19 -> return functionDelegate.hashCode()
            23 -> return functionDelegate.hashCode()
            else -> return functionDelegate.hashCode()
        }
    }

    /**
     * LiveData calls this with each emitted value, and the value is passed on unchecked, so the
     * callback must accept whatever the observed LiveData emits. For example,
     * FunctionObserver(handler, 5) has tag 7, so this switch casts function to ActionHandler and
     * invokes it with the value.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            9 -> (function as ActionHandler).invoke(value)
            3 -> (function as ActionHandler).invoke(value)
            13 -> (function as ActionHandler).invoke(value)
            20 -> (function as FragmentCallbackLambda).invoke(value)
            16 -> (function as FragmentCallbackLambda).invoke(value)
            28 -> (function as WorkerResultAction).invoke(value)
            2 -> (function as CallbackDispatcher).invoke(value)
            11 -> (function as ActionHandler).invoke(value)
            6 -> (function as CallbackDispatcher).invoke(value)
            7 -> (function as ActionHandler).invoke(value)
            5 -> (function as ActionHandler).invoke(value)
            15 -> (function as FragmentCallbackLambda).invoke(value)
            8 -> (function as LoginResultCallback).invoke(value)
            1 -> (function as ActionHandler).invoke(value)
            19 -> (function as FragmentCallbackLambda).invoke(value)
            // Only this branch narrows the value. It is cast to Int? first, so null passes
            // through, but any non-null value that is not an Int throws ClassCastException before
            // the listener runs.
            4 -> (function as HomeCommunityTabListener).invoke(value as Int?)
            18 -> (function as e1_2).invoke(value)
            0 -> (function as TextInputCallback).invoke(value)
            12 -> (function as ProgressFragmentCallbacks).invoke(value)
            14 -> (function as AcknowledgeCallback).invoke(value)
            17 -> (function as UserNameInputHandler).invoke(value)
            27 -> (function as ActivityLoadHandler).invoke(value)
            else -> error("No FunctionObserver type $type in the build (FunctionObserverRest.kt)")
        }
    }

    /**
     * The extra parameters here and in the other overloads are never read. They only make each
     * signature distinct, so the choice of overload alone fixes the tag: two Bytes give 13, a Byte
     * and a Boolean give 11, and one Byte gives 3. Every secondary constructor passes a tag that
     * both getFunctionDelegate and onChanged list, and the primary constructor is private. So
     * objects built through these overloads never reach the else branches.
     */
    constructor(function: ActionHandler, marker: Byte, marker1: Byte) : this(13, function)

    constructor(function: CallbackDispatcher, marker: Byte) : this(6, function)

    constructor(function: LoginResultCallback) : this(8, function)

    constructor(function: FragmentCallbackLambda, marker: Byte) : this(16, function)

    constructor(function: WorkerResultAction) : this(28, function)

    constructor(function: ProgressFragmentCallbacks) : this(12, function)

    constructor(function: FragmentCallbackLambda, tag: Char) : this(19, function)

    /**
     * A CallbackDispatcher gets tag 2 here and tag 6 with a Byte. Both tags invoke it the same
     * way.
     */
    constructor(function: CallbackDispatcher) : this(2, function)

    /**
     * A FragmentCallbackLambda gets 15 here, 16 with a Byte, 19 with a Char and 20 with an Int.
     * onChanged invokes it identically for all four tags.
     */
    constructor(function: FragmentCallbackLambda) : this(15, function)

    constructor(function: HomeCommunityTabListener) : this(4, function)

    constructor(function: e1_2) : this(18, function)

    constructor(function: ActivityLoadHandler) : this(27, function)

    constructor(function: AcknowledgeCallback) : this(14, function)

    /**
     * With no extra argument an ActionHandler gets tag 1. The other ActionHandler overloads give
     * 3, 5, 7, 9, 11 and 13, and all of them dispatch the same way.
     */
    constructor(function: ActionHandler) : this(1, function)

    constructor(function: FragmentCallbackLambda, count: Int) : this(20, function)

    constructor(function: ActionHandler, code: Short) : this(9, function)

    constructor(function: ActionHandler, tag: Char) : this(5, function)

    constructor(function: ActionHandler, marker: Byte, flag: Boolean) : this(11, function)

    constructor(function: ActionHandler, count: Int) : this(7, function)

    constructor(function: ActionHandler, marker: Byte) : this(3, function)

    constructor(function: TextInputCallback) : this(0, function)

    constructor(function: UserNameInputHandler) : this(17, function)

}
