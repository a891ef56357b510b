package com.evdanor.itb.business.repository

import api2.CreateMealPlanResponse
import app.callbacks4.ErrorException
import app.callbacks4.OnError
import app.callbacks4.OnSuccess
import com.evdanor.itb.common.entities.MealPlan
import io.reactivex.Observable
import logging.Logger2

/**
 * Small repository lambdas that capture nothing; [kind] picks the body. Kind 25 reports a failed
 * local food read (FindFoodByIdCoroutine) before the caller falls back to null; kind 21 unwraps a
 * saved plan (ValueMapper 10), 18 and 20 log a created or updated plan (ValueMapper 6).
 */
class StatelessMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        25 -> Logger2.logError(p1 as Throwable)
        // A step of a plan's save (SaveMealPlanUseCase) as the plan saved, or its error.
        21 -> when (p1) {
            is OnError -> Observable.error(ErrorException(p1.error.code, p1.error.message, p1.error.cause))
            else -> Observable.just((p1 as OnSuccess).data as MealPlan)
        }
        // The success steps of a plan's create (18) and update (20) calls (ValueMapper 6): each logs the id the server
        // answered, and the response goes on unchanged.
        18 -> Logger2.log("createMealPlan: %s", (p1 as CreateMealPlanResponse).id)
        20 -> Logger2.log("updateMealPlan: %s", (p1 as CreateMealPlanResponse).id)
        else -> error("No StatelessMapper body for kind $kind")
    }
}
