package com.evdanor.itb.business.viewmodel

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Hands an Rx operator's call on to [delegate], a one- or two-argument function; [kind] names the
 * call site.
 */
class RxLambdaAdapter(private val delegate: Any, private val kind: Int) :
    Function<Any, Any>, Predicate<Any>, Consumer<Any>, BiConsumer<Any, Any> {
    override fun apply(param: Any): Any = (delegate as (Any?) -> Any?).invoke(param)!!

    override fun test(param: Any): Boolean = (delegate as (Any?) -> Any?).invoke(param) as Boolean

    override fun accept(param: Any) {
        (delegate as (Any?) -> Any?).invoke(param)
    }

    override fun accept(param1: Any, param2: Any) {
        (delegate as (Any?, Any?) -> Any?).invoke(param1, param2)
    }
}
