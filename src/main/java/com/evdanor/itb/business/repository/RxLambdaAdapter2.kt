/*
 * Adapts a stored function object to RxJava's Consumer, Function and BiFunction interfaces, with
 * kind choosing which concrete type target is cast to and what result type is expected. The same
 * instance must be built with the kind matching the interface RxJava will call, since a wrong
 * pairing fails at the cast.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.User
import app.lambdas.DefinitionDispatcher
import java.util.Optional

class RxLambdaAdapter2(@JvmField val target: Function<*>, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiFunction<Any, Any, Any> {

    /**
     * Each branch casts target, invokes it with the single value, and casts the result; a
     * mismatched result raises ClassCastException inside the stream. Kinds with no explicit case,
     * such as 0 or 4, go to the RepositoryMapper branch and must yield an Optional.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            1 -> return (target as RepositoryMapper).invoke(t) as Boolean
            2 -> return (target as UserLookupFunction).invoke(t) as io.reactivex.SingleSource<*>
            5 -> return (target as RepositoryCallback).invoke(t) as Subscription
            9 -> return (target as RepositoryMapper).invoke(t) as String
            10 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            12 -> return (target as UserWeightSyncFunction).invoke(t as User?) as io.reactivex.SingleSource<*>
            13 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.ObservableSource<*>
            14 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            15 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            16 -> return (target as UserLookupFunction).invoke(t) as io.reactivex.SingleSource<*>
            17 -> return (target as UserLookupFunction).invoke(t) as io.reactivex.ObservableSource<*>
            20 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            21 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            22 -> return (target as UserRepoFunction1).invoke(t) as io.reactivex.SingleSource<*>
            23 -> return (target as CallbackDispatcher).invoke(t) as User
            25 -> return (target as UserRepoFunction1).invoke(t) as User
            26 -> return (target as UserLookupFunction).invoke(t) as io.reactivex.SingleSource<*>
            else -> return (target as RepositoryMapper).invoke(t) as Optional<*>
        }
    }

    /**
     * Every kind, listed or not, calls the dispatcher with both values and expects a User back.
     */
    override fun apply(t: Any, u: Any): Any {
        when (kind) {
            3 -> return (target as DefinitionDispatcher).invoke(t, u) as User
            19 -> return (target as DefinitionDispatcher).invoke(t, u) as User
            else -> return (target as DefinitionDispatcher).invoke(t, u) as User
        }
    }

    /**
     * The result of each call is discarded, so only the target's side effects matter; unlisted
     * kinds use UserRepoFunction1.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> (target as UserRepoFunction1).invoke(t)
            4 -> (target as CallbackDispatcher).invoke(t)
            6 -> (target as UserRepoFunction1).invoke(t)
            7 -> (target as UserRepoFunction1).invoke(t)
            // The nullable cast lets a null-typed value reach the weight sync function without a
            // cast failure.
            8 -> (target as UserWeightSyncFunction).invoke(t as User?)
            11 -> (target as UserRepoFunction1).invoke(t)
            18 -> (target as UserRepoFunction1).invoke(t)
            else -> (target as UserRepoFunction1).invoke(t)
        }
    }
}
