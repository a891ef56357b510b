/*
 * Lets a Kotlin lambda, or a CommunityRepository, be handed to RxJava as a Predicate, Function,
 * BiFunction, Consumer or ObservableOnSubscribe. Each interface method casts target to the
 * matching Kotlin function type and calls it, and within a method every type branch makes the same
 * call. The target's arity must fit the interface RxJava invokes; otherwise the cast throws
 * ClassCastException at call time.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.NotificationReadEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts Java SAM interfaces to Kotlin lambdas.
 * The [type] value selects the case handled by each interface method.
 */
class RxLambdaWrapper(
    val target: Any,
    val type: Int,
) : Predicate<Any>, Function<Any, Any>, BiFunction<Any, Any, Any>, Consumer<Any?>, ObservableOnSubscribe<Any> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> (target as (Any?) -> Unit)(t)
            1 -> (target as (Any?) -> Unit)(t)
            7 -> (target as (Any?) -> Unit)(t)
            9 -> (target as (Any?) -> Unit)(t)
            14 -> (target as (Any?) -> Unit)(t)
            19 -> (target as (Any?) -> Unit)(t)
            else -> (target as (Any?) -> Unit)(t)
        }
    }

    override fun test(t: Any): Boolean = when (type) {
        16 -> (target as (Any) -> Boolean)(t)
        23 -> (target as (Any) -> Boolean)(t)
        else -> (target as (Any) -> Boolean)(t)
    }

    /**
     * This form has no type switch; target must take two parameters.
     */
    override fun apply(t1: Any, t2: Any): Any = (target as (Any, Any) -> Any)(t1, t2)

    override fun apply(t: Any): Any = when (type) {
        2 -> (target as (Any) -> Any)(t)
        4 -> (target as (Any) -> Any)(t)
        6 -> (target as (Any) -> Any)(t)
        8 -> (target as (Any) -> Any)(t)
        10 -> (target as (Any) -> Any)(t)
        11 -> (target as (Any) -> Any)(t)
        12 -> (target as (Any) -> Any)(t)
        13 -> (target as (Any) -> Any)(t)
        15 -> (target as (Any) -> Any)(t)
        17 -> (target as (Any) -> Any)(t)
        18 -> (target as (Any) -> Any)(t)
        20 -> (target as (Any) -> Any)(t)
        21 -> (target as (Any) -> Any)(t)
        24 -> (target as (Any) -> Any)(t)
        25 -> (target as (Any) -> Any)(t)
        27 -> (target as (Any) -> Any)(t)
        28 -> (target as (Any) -> Any)(t)
        else -> (target as (Any) -> Any)(t)
    }

    /**
     * Target must be a CommunityRepository. Marks its pending items read, saves one read row per
     * item with an id, then emits 0 and completes, so subscribers get only a done signal.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        @Suppress("UNCHECKED_CAST")
        val repo = target as CommunityRepository

        // Items with a null id get no read row, but the also block still flags them read in
        // memory.
        val entities = repo.pendingItems.map {
            val postId = it.id
            if (postId != null) NotificationReadEntity(postId) else null
        }.filterNotNull().also {
            repo.pendingItems.forEach { item -> item.read = true }
        }
        // If this write throws, Observable.create passes the error to onError after the in-memory
        // flags are already set.
        repo.notificationReadDao.updateRead(entities)
        emitter.onNext(0)
        emitter.onComplete()
    }
}
