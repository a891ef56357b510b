package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.ContactUser
import com.evdanor.itb.common.entities.MilestoneType
import app.db.dao.TrackerItemDao
import app.lambdas.DefinitionDispatcher
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.joda.time.DateTime

/**
 * Adapter that plays one of several RxJava roles for `target`. In `accept` and `apply`, `kind`
 * picks the branch and the type `target` is cast to, so the pair must match or the cast throws
 * ClassCastException. `subscribe`, `test` and the two-argument `apply` ignore `kind`.
 */
class FunctionWrapper(
    val target: Any?,
    val kind: Int
) : Consumer<Any?>, Function<Any, Any?>,
    Predicate<Any>, SingleOnSubscribe<Any>, BiFunction<Any, Any, Any?> {
    override fun accept(value: Any?) {
        when (this.kind) {
            6 ->{ (this.target as RepositoryCallback).invoke(value)
                return
            }
            7 ->{(this.target as RepositoryCallback).invoke(value)
                return
            }
            11 ->{(this.target as RepositoryCallback).invoke(value)
                return
            }
            12 -> {
                (this.target as RepositoryCallback).invoke(value)
                return
            }
            else -> error("No FunctionWrapper accept body for kind $kind (FunctionWrapperRest.kt)")
        }
        // Only the default branch gets here
        throw NullPointerException()
    }

    override fun subscribe(emitter: SingleEmitter<Any>): Unit = error("No FunctionWrapper subscribe body (FunctionWrapperRest.kt)")

    override fun apply(value: Any): Any? {
        when (this.kind) {
            0 -> return (this.target as RepositoryCallback).invoke(value)
            8 -> {
                // Copies the local phone and thumbnail from `target` onto the incoming contacts.
                // Two contacts match when their md5Phone plus name strings are equal. Each
                // `target` contact fills only the first match. If a later `target` contact has the
                // same key, it overwrites the earlier values.
                value as List<ContactUser>
                val contactUsers = this.target as List<ContactUser>
                for (sup in contactUsers) {
                    for (sub in value) {
                        if ((sup.md5Phone + sup.name) == (sub.md5Phone + sub.name)) {
                            sub.localPhone = sup.localPhone
                            sub.thumbnail = sup.thumbnail
                            break
                        }
                    }
                }
                return value
            }
            13 -> {
                return (this.target as RepositoryCallback).invoke(value)
            }
            15 -> {
                return(this.target as RepositoryCallback).invoke(value)
            }
            17 -> {
                return(this.target as ProgressFallbackMapper).invoke(value as Throwable)
            }
            19 -> {
                return(this.target as ProgressFallbackMapper).invoke(value as Throwable)
            }
            24 -> {
                return (target as RepositoryCallback).invoke(value)
            }
            else -> error("No FunctionWrapper apply body for kind $kind (FunctionWrapperRest.kt)")
        }
    }

    override fun test(value: Any): Boolean = error("No FunctionWrapper test body (FunctionWrapperRest.kt)")

    override fun apply(first: Any, second: Any): Any {
        return (this.target as DefinitionDispatcher).invoke(first, second)!!
    }
}
