/*
 * For kinds 0 and 1, returns arg as a User. Any other kind reads the stored promo code and returns
 * a Single that either applies the code or fails.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.User
import java.util.concurrent.Callable

class UserOrPromoCallable(val arg: Any, val kind: Int) : Callable<Any> {
    override fun call(): Any {
        return when (kind) {
            0 -> arg as User
            1 -> arg as User
            else -> {
                val repo = arg as RequestManagerRepository
                val code = repo.preferenceUtil.getString("key_promo_code", "")!!
                // isBlank also treats a whitespace-only code as empty. The error is returned
                // inside the Single rather than thrown from call.
                if (code.isBlank()) {
                    io.reactivex.Single.error<Any>(IllegalArgumentException("Promo code is empty"))
                } else {
                    repo.requestManager.api.applyPromo(code).singleOrError()
                }
            }
        }
    }
}
