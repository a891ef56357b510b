/*
 * Lets one captured Kotlin lambda act as an Rx Function, Consumer, Predicate or BiFunction, so a
 * single adapter type can be passed to map, subscribe, filter or zip. Every path calls the lambda
 * with the given arguments. classId only picks the type the result is cast to, so a lambda that
 * returns the wrong type fails at this cast and not later in the stream.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.PostResponse
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.functions.Function as RxFunction

// Adapts a captured Kotlin lambda to the Rx function interfaces; classId selects the call site.
class RxLambdaAdapter(
    val lambda: kotlin.Function<*>,
    val classId: Int,
) : RxFunction<Any, Any>, Consumer<Any?>, Predicate<Any>, BiFunction<Any, Any, Any> {
    /**
     * Ids 1, 7, 8, 11 and 13 return the result without a cast. Any id not listed, such as 3 or 4,
     * reaches else and must return Unit, which the map then emits as a value.
     */
    override fun apply(p0: Any): Any = when (classId) {
        0 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        1 -> {
            (lambda as Function1<Any, Any>).invoke(p0)
        }
        2 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        5 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        6 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Recipe
        }
        7 -> {
            (lambda as Function1<Any, Any>).invoke(p0)
        }
        8 -> {
            (lambda as Function1<Any, Any>).invoke(p0)
        }
        10 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as PostResponse
        }
        11 -> {
            (lambda as Function1<Any, Any>).invoke(p0)
        }
        12 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as PostResponse
        }
        13 -> {
            (lambda as Function1<Any, Any>).invoke(p0)
        }
        14 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as BrandSummary
        }
        15 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as BrandSummary
        }
        18 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as BrandSummary
        }
        19 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Recipe
        }
        20 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        23 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        25 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as List<*>
        }
        27 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
        else -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Unit
        }
    }

    /**
     * The two-argument form ignores classId and always expects a CommunityData, so any adapter
     * used as a zip combiner must wrap a Function2 with that result.
     */
    override fun apply(p0: Any, p1: Any): Any =
        (lambda as Function2<Any, Any, Any>).invoke(p0, p1) as CommunityData

    /**
     * All branches make the same call and drop the result; the ids differ only by the call site
     * that uses them.
     */
    override fun accept(p0: Any?) {
        when (classId) {
            3 -> {
                (lambda as Function1<Any?, Any?>).invoke(p0)
            }
            16 -> {
                (lambda as Function1<Any?, Any?>).invoke(p0)
            }
            21 -> {
                (lambda as Function1<Any?, Any?>).invoke(p0)
            }
            else -> {
                (lambda as Function1<Any?, Any?>).invoke(p0)
            }
        }
    }

    /**
     * Every branch casts the same way, so a null or non-Boolean result throws and does not count
     * as false.
     */
    override fun test(p0: Any): Boolean = when (classId) {
        4 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
        9 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
        17 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
        22 -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
        else -> {
            (lambda as Function1<Any, Any>).invoke(p0) as Boolean
        }
    }
}
