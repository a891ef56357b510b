/*
 * Mapping step over MealPlanRepository whose behaviour is picked by type. Instances are also
 * chained inside its own branches through RxFunctionAdapter. Types 0, 10 and 11 load the first
 * followed plan from the API and then observe its local row. The other types send an edited plan,
 * resolve a plan to its parent, save, make an edit draft, fetch, unfollow or refresh. Any type
 * without a branch falls into the last refresh branch.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import app.analytics2.EventBus2
import app.analytics2.MealPlanFollow
import io.reactivex.Observable
import io.reactivex.Single
import app.mealplan.request.MealPlanUserResponse
import app.callbacks4.SaveMealPlanRequest
import com.evdanor.itb.business.repository.KotlinFunctionAdapter as RxFunctionAdapter
import com.evdanor.itb.business.repository.MealPlanTransform as CapturingMapper

/** An Rx step from any value to an observable of [R], the form the adapters above take in a chain. */
private typealias ToObservable<R> = io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<R>>

class ValueMapper(
    @JvmField
    val repository: MealPlanRepository,
    @JvmField
    val type: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = when (type) {
        6 -> {
            val mealPlan = p1 as MealPlan
            val t = mealPlan.toEditBody()
            val id = t.mealPlanId
            // an existing id is updated, a missing, blank or "create" id creates a new plan
            val observable = if (id != null && !id.isNullOrBlank() && id != "create") {
                repository.requestManager.api.updateMealPlan(t)
                    .doOnSuccess(RxFunctionAdapter(StatelessMapper(20), 21))
            } else {
                repository.requestManager.api.createMealPlan(t)
                    .doOnSuccess(RxFunctionAdapter(StatelessMapper(18), 20))
            }
            // The request result is swapped for what CapturingMapper mode 2 returns for the
            // original mealPlan; the doOnSuccess steps above only observe it.
            observable.flatMap(
                RxFunctionAdapter(CapturingMapper(mealPlan, repository, 2), 22)
                    as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>
            )
        }
        0 -> {
            p1 as Unit
            val mealPlans: Single<List<MealPlan>> =
                repository.requestManager.api.getMealPlans(MealPlanCategory.FOLLOWING, 1)
            // An error from the request or any later step becomes one MealPlan.empty item, so
            // subscribers see an empty plan instead of an error.
            mealPlans.flatMapObservable(RxFunctionAdapter(ValueMapper(repository, 10), 19) as ToObservable<MealPlan>)
                .onErrorReturnItem(MealPlan.empty)
        }

        10 -> {
            val list = p1 as List<*>
            // Only the first plan is used; an empty list emits MealPlan.empty without sending any
            // request.
            val mealPlan = list.firstOrNull() as MealPlan?
            mealPlan?.let { plan ->
                val single: Single<MealPlan> = repository.requestManager.api.getMealPlan(plan.id)
                // The fetched plan passes through CapturingMapper mode 3 and then StatelessMapper
                // 21, with concatMap keeping the order. Each result is then replaced by the local
                // Room observation from type 11.
                single.flatMapObservable(RxFunctionAdapter(CapturingMapper(repository, plan, 3), 23) as ToObservable<Any>)
                    .concatMap(RxFunctionAdapter(StatelessMapper(21), 24) as ToObservable<MealPlan>)
                    .flatMap(RxFunctionAdapter(ValueMapper(repository, 11), 25) as ToObservable<MealPlan>)
            } ?: Observable.just(MealPlan.empty)
        }
        1 -> {
            val mealPlan = p1 as MealPlan
            // For example, parentId "" emits the plan itself, while "7" switches to the
            // repository's observable for plan 7.
            val parentId = mealPlan.parentId.takeIf { it.isNotEmpty() }
            parentId?.let { repository.getMealPlanByIdObservable(it) } ?: Observable.just(mealPlan)
        }

        2 -> {
            val mealPlan = p1 as MealPlan
            repository.saveMealPlan(mealPlan)
        }

        3 -> {
            val newMealPlan = p1 as MealPlan
            val saveMealPlanUseCase = repository.saveMealPlanUseCase
            val currentUser = repository.preferenceUtil.accessToken
            saveMealPlanUseCase.saveMealPlan(
                SaveMealPlanRequest(newMealPlan, true, false, currentUser)
            )
        }

        4 -> {
            p1 as Unit
            repository.refresh()
            Unit
        }

        5 -> {
            val mealPlan = p1 as MealPlan
            val id = mealPlan.id
            // throws for ids that are not numeric
            id.toInt()
            // For example, id "12" with days 0 becomes a draft with id "edit12" and 3 days; a
            // nonzero day count is kept.
            val editMealPlan = mealPlan.copyWith(
                id = "edit$id",
                days = if (mealPlan.days != 0) mealPlan.days else 3
            )
            repository.deleteMealPlan(editMealPlan.id)
            val currentUser2 = repository.preferenceUtil.accessToken
            val request = SaveMealPlanRequest(editMealPlan, false, false, currentUser2)
            repository.saveMealPlanUseCase.saveMealPlan(request)
        }

        7 -> {
            val id = p1 as String
            val observable17 = repository.fetchMealPlan(id)
            observable17
        }

        8 -> {
            val mealPlan = p1 as MealPlan
            // The empty sentinel, such as type 0's error fallback, skips both the event and the
            // request and emits Unit.
            if (mealPlan == MealPlan.empty) {
                Single.just(Unit)
            } else {
                // The event fires while this step maps, before the returned Single is subscribed,
                // so it is sent even if the unfollow request later fails; that request uses
                // parentId, not the plan's own id.
                EventBus2.dispatchAll(MealPlanFollow(null))
                repository.requestManager.api.unfollowMealPlan(mealPlan.parentId)
            }
        }

        9 -> {
            // Types 9 and 12 and the fallback differ only in their cast: here a null value throws,
            // 12 accepts a null response, and the fallback accepts Unit or null.
            p1 as MealPlanUserResponse
            repository.refresh()
            Unit
        }

        11 -> {
            val mealPlan = p1 as MealPlan
            val mealPlanDao = repository.mealPlanDao
            mealPlanDao.observeMealPlan(mealPlan.id, repository.preferenceUtil.accessToken)
        }

        12 -> {
            p1 as MealPlanUserResponse?
            repository.refresh()
            Unit
        }

        else -> {
            p1 as Unit?
            repository.refresh()
            Unit
        }
    }
}
