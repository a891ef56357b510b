/*
 * Turns one three-argument callback into several unrelated actions. The HandlerType given at
 * construction picks the branch, and target plus p1 to p3 are cast to the types that branch needs.
 * Only MEAL_PLAN_PROGRESS computes a value: a DayMeals for the view model's selected date. The
 * other branches write serving info, share data or an error resource into their target, or fail a
 * purchase worker. A target or argument of the wrong type throws ClassCastException at the cast.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.runtime.MutableState
import androidx.work.ListenableWorker
import billing.acknowledge.PurchaseAcknowledgeScheduler
import com.evdanor.itb.business.bean.ShareBean
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealState
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.ServingInfo
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.job.PurchaseAcknowledgeWorker
import com.evdanor.itb.common.utils.livedata.PagingResourceLiveData
import org.joda.time.Days
import app.comment.media.DependencyHolder
import com.evdanor.itb.business.viewmodel.HomeViewModel
import java.util.Optional
import app.points.ui.ServingState

/**
 * Three-argument callback whose work on [target] is chosen by [handlerType].
 */
internal class CommunityActionHandler(
    private val target: Any?,
    private val handlerType: HandlerType
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns DayMeals or null for MEAL_PLAN_PROGRESS, the ShareBean for SHARE_DATA, the
     * callback's own result for AD_LOAD_ERROR and Unit for the other bodies.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when(handlerType) {
            HandlerType.MEAL_PLAN_PROGRESS -> {
                val viewModel = target as HomeViewModel
                val mealPlanResource = p1 as Resource<MealPlan>?
                val trackerItems = p2 as List<TrackerItem>?
                val userResource = p3 as Resource<User>?
                var dayMeals: DayMeals? = null
                if (mealPlanResource != null && userResource != null) {
                    val user = userResource.data
                    // Nothing is computed unless both resources are present and the user is pro.
                    // Once the user is pro, the view model's mealPlan is set even when the
                    // resource status is not SUCCESS.
                    if (user != null && user.isPro) {
                        val mealPlan = mealPlanResource.data
                        viewModel.mealPlan = mealPlan
                        if (mealPlanResource.status == Status.SUCCESS) {
                            val selectedDate = viewModel.selectedDate
                            if (mealPlan != null && mealPlan.startDate != null) {
                                // Counts whole days from the plan start to the selected date, with
                                // both cut to midnight. A selection two days after the start gives
                                // 2, which picks that day's meals.
                                val days = Days.daysBetween(
                                    mealPlan.startDate?.withTimeAtStartOfDay(),
                                    selectedDate.withTimeAtStartOfDay()
                                ).days
                                // Dates before the start, or on or past the plan's length, leave
                                // dayMeals null; with mealPlan.days = 7 the valid indexes are 0 to
                                // 6.
                                if (days < mealPlan.days && days >= 0) {
                                    // The map is keyed by meal type, so a later meal of the same
                                    // type replaces an earlier one, and a type with no meal ends
                                    // up null in DayMeals.
                                    val mealStates = HashMap<MealType?, MealState>()
                                    for (meal in mealPlan.getFullMealsForDay(days)) {
                                        val mealType = meal.mealType
                                        // Null tracker items are treated as an empty list, so
                                        // every meal then gets false as its second MealState
                                        // argument.
                                        val trackedIds = trackerItems.orEmpty()
                                            .filter { it.trackerType?.toMealType() == mealType }
                                            .mapNotNull { it.trackedId }
                                        // A meal counts as tracked when any tracked id of its type belongs to it
                                        mealStates[meal.mealType] = MealState(meal, trackedIds.any { meal.containsAny(it) })
                                    }
                                    dayMeals = DayMeals(
                                        mealPlan.title,
                                        mealStates[MealType.BREAKFAST],
                                        mealStates[MealType.LUNCH],
                                        mealStates[MealType.DINNER],
                                        mealStates[MealType.SNACK]
                                    )
                                }
                            }
                        }
                    }
                }
                dayMeals
            }
            HandlerType.MEAL_PLAN_SERVING_INFO -> {
                (this.target as ServingState).setServingInfo(ServingInfo(p1 as Double, p2 as String))
                Unit
            }
            // These types throw IllegalStateException whenever invoked.
            HandlerType.MEAL_PLAN_VALIDATION,
            HandlerType.SHARE_LISTENER, HandlerType.TIMEOUT ->
                error("No CommunityActionHandler body for $handlerType (CommunityActionHandlerRest.kt)")
            HandlerType.WORK_FAILED -> {
                (this.target as PurchaseAcknowledgeWorker).run {
                    PurchaseAcknowledgeScheduler.enqueueAcknowledge()
                    resultSubject.onNext(ListenableWorker.Result.failure())
                }
                Unit
            }
            HandlerType.RECIPE_SERVING_INFO -> {
                (this.target as MutableState<ServingInfo?>).value = ServingInfo(p1 as Double, p2 as String)
                Unit
            }
            // Each present Optional is stored both on the bean and in DependencyHolder. An empty
            // one leaves the earlier value in both places.
            HandlerType.SHARE_DATA -> {
                (this.target as ShareBean).apply {
                    (p1 as Optional<Recipe>).ifPresent {
                        this.recipe = it
                        DependencyHolder.recipe = it
                    }
                    (p2 as Optional<SpoonacularRecipe>).ifPresent {
                        this.spoonacularRecipe = it
                        DependencyHolder.spoonacularRecipe = it
                    }
                    (p3 as Optional<MealPlan>).ifPresent {
                        this.mealPlan = it
                        DependencyHolder.mealPlan = it
                    }
                }
            }
            HandlerType.AD_LOAD_ERROR -> {
                (this.target as (Throwable) -> kotlin.Unit)(p1 as Throwable)
            }
            // Posts an error resource built from p1 and p2. It keeps the list already held if
            // there is one and uses p3 only when the current value or its data is null.
            HandlerType.NEXTILES_UNFILLED -> {
                (this.target as PagingResourceLiveData<Any>).run {
                    postValue(
                        Resource.error(
                            p1 as Int,
                            p2 as String?,
                            value?.data ?: p3 as List<Any>?
                        )
                    )
                }
                Unit
            }
        }
    }

    enum class HandlerType {
        MEAL_PLAN_PROGRESS,
        MEAL_PLAN_SERVING_INFO,
        RECIPE_SERVING_INFO,
        MEAL_PLAN_VALIDATION,
        SHARE_DATA,
        SHARE_LISTENER,
        AD_LOAD_ERROR,
        TIMEOUT,
        WORK_FAILED,
        NEXTILES_UNFILLED
    }
}
