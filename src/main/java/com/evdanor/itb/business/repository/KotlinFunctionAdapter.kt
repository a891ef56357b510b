/*
 * Wraps one Kotlin lambda so it can be handed to RxJava wherever a Function, Predicate, Consumer
 * or BiFunction is needed. Each interface method casts the lambda to the arity it requires and
 * invokes it. The wrapped lambda must therefore match the interface the caller uses the adapter
 * as, or the invocation fails.
 */
package com.evdanor.itb.business.repository

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to the RxJava functional interfaces; mode selects the expected result type
@Suppress("UNCHECKED_CAST")
class KotlinFunctionAdapter(
    val function: kotlin.Function<*>,
    val mode: Int,
) : Function<Any, Any>, Predicate<Any>, Consumer<Any?>, BiFunction<Any, Any, Any> {
    /**
     * The lambda's result is cast to the type its mode names. Modes not listed, such as 29, fall
     * to the List cast. A result of another type, or null, makes the cast throw.
     */
    override fun apply(t: Any): Any {
        val delegate = function as (Any) -> Any?
        return when (mode) {
            0 -> delegate(t) as ObservableSource<*>
            1 -> delegate(t) as ObservableSource<*>
            3 -> delegate(t) as SingleSource<*>
            4 -> delegate(t) as ObservableSource<*>
            5 -> delegate(t) as SingleSource<*>
            6 -> delegate(t) as CompletableSource
            7 -> delegate(t) as Map<*, *>
            8 -> delegate(t) as ObservableSource<*>
            9 -> delegate(t) as ObservableSource<*>
            10 -> delegate(t) as ObservableSource<*>
            11 -> delegate(t) as Unit
            12 -> delegate(t) as List<*>
            13 -> delegate(t) as SingleSource<*>
            14 -> delegate(t) as ObservableSource<*>
            15 -> delegate(t) as ObservableSource<*>
            16 -> delegate(t) as SingleSource<*>
            17 -> delegate(t) as SingleSource<*>
            18 -> delegate(t) as Unit
            19 -> delegate(t) as ObservableSource<*>
            22 -> delegate(t) as SingleSource<*>
            23 -> delegate(t) as ObservableSource<*>
            24 -> delegate(t) as ObservableSource<*>
            25 -> delegate(t) as ObservableSource<*>
            26 -> delegate(t) as ObservableSource<*>
            28 -> delegate(t) as ObservableSource<*>
            else -> delegate(t) as List<*>
        }
    }

    /**
     * The two-argument lambda must return Unit, otherwise the cast throws.
     */
    override fun apply(t: Any, u: Any): Any {
        return (function as (Any, Any) -> Any?).invoke(t, u) as Unit
    }

    /**
     * Mode does not change the behaviour here: both branches invoke the lambda and discard its
     * result.
     */
    override fun accept(t: Any?) {
        when (mode) {
            20 -> (function as (Any?) -> Any?).invoke(t)
            else -> (function as (Any?) -> Any?).invoke(t)
        }
    }

    /**
     * The lambda must return a non-null Boolean.
     */
    override fun test(t: Any): Boolean {
        return (function as (Any) -> Any?).invoke(t) as Boolean
    }
}
