/*
 * Runs one meal-plan operation chosen by mode: save a copy made with "create", save the plan as
 * given, build a stream that combines remote grocery aisles with locally stored grocery items, or
 * unfollow the plan. The two save modes run the DAO insert during call() and return the plan. The
 * other two modes only build and return an Rx source, which does nothing until it is subscribed.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.evdanor.itb.common.entities.GroceryAisle
import com.evdanor.itb.common.entities.MealPlan
import app.db.dao.GroceryListItemsCallable as GroceryListItemQuery
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class MealPlanCallable(
    private val mealPlan: MealPlan?,
    private val repository: MealPlanRepository,
    private val mode: Int,
) : Callable<Any> {

    /**
     * Defaults to mode 1, which saves the plan unchanged.
     */
    constructor(repository: MealPlanRepository, mealPlan: MealPlan?) : this(mealPlan, repository, 1)

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        return when (mode) {
            0 -> {
                // Modes 0 to 2 require a non-null plan; the !! throws otherwise.
                val request = this.mealPlan!!
                val plan = request.copyWith("create")
                repository.mealPlanDao.insertMealPlan(plan)
                plan
            }
            1 -> {
                val plan = this.mealPlan!!
                repository.mealPlanDao.insertMealPlan(plan)
                plan
            }
            2 -> {
                val plan = this.mealPlan!!
                // A blank id skips both the network and the database and emits a single empty
                // list.
                if (plan.id.isBlank()) {
                    Observable.just(emptyList<Any>())
                } else {
                    val aisles: Single<List<GroceryAisle>> = repository.requestManager.api.getMealPlanGroceries(plan.id)
                    val mappedAisles = aisles.map(KotlinFunctionAdapter(MealPlanTransform(repository, plan, 5), 29))
                    val id = plan.id
                    val dao = repository.groceriesDao
                    // This Room query has one placeholder, bound at index 1 to the plan id.
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM GroceryListItem WHERE mealPlanId = ?", 1)
                    if (id == null) {
                        query.bindNull(1)
                    } else {
                        query.bindString(1, id)
                    }
                    val groceryItems = RxRoom.createSingle(GroceryListItemQuery(dao, query, 1))
                    // Waits for both the mapped aisles and the local items and combines them
                    // through the adapter. The combined result is then flat-mapped into an
                    // Observable.
                    val combined = Single.zip(
                        mappedAisles,
                        groceryItems,
                        KotlinFunctionAdapter(DispatchFunction2(0, repository, plan), 27)
                    )
                    combined.flatMapObservable(
                        KotlinFunctionAdapter(MealPlanTransform(repository, plan, 4), 28)
                            as Function<Any, ObservableSource<Any>>
                    )
                }
            }
            else -> {
                // When no plan was given, falls back to the repository's current subject value. A
                // null or empty plan yields Single.just(Unit) without a request.
                val plan = this.mealPlan ?: repository.mealPlanSubject.value
                if (plan != null && plan != MealPlan.empty) {
                    repository.requestManager.api.unfollowMealPlan(plan.parentOrId)
                } else {
                    Single.just(Unit)
                }
            }
        }
    }
}
