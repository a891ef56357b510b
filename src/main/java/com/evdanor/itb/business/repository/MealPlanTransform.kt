/*
 * Acts as one step function in Rx chains about the meal plan held in mealPlan, with caseIndex
 * choosing the behaviour. The cases unfollow or delete a plan, follow a newly created plan, save a
 * followed plan's detail, observe its grocery items from Room, and turn grocery aisles into a
 * deduplicated item list tied to the plan. The input o is cast to the type each case expects, so
 * pairing a caseIndex with the wrong upstream value throws ClassCastException. Results are
 * Singles, an Observable or a list, all returned as Any?.
 */
package com.evdanor.itb.business.repository

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import api2.CreateMealPlanResponse
import com.evdanor.itb.common.entities.GroceryAisle
import com.evdanor.itb.common.entities.GroceryListItem
import com.evdanor.itb.common.entities.MealPlan
import app.db.dao.GroceryListItemsCallable as GroceryDaoCallable
import app.mealplan.request.FollowMealPlanRequest
import app.callbacks4.SaveMealPlanRequest as SaveMealPlanParams
import com.evdanor.itb.common.utils.NutritionHelper
import java.util.ArrayList
import java.util.HashSet

class MealPlanTransform(
    val owner: MealPlanRepository,
    val mealPlan: MealPlan,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Takes mealPlan and owner in swapped order and forwards both to the primary constructor.
     */
    constructor(mealPlan: MealPlan, owner: MealPlanRepository, caseIndex: Int) : this(owner, mealPlan, caseIndex)

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val activeMealPlan = o as MealPlan
                val toDelete = mealPlan
                // The unfollow call is made only when the handled plan is the active one;
                // otherwise Unit is emitted at once, so the chain still continues.
                val result = if (toDelete.id == activeMealPlan.id) {
                    var parentId: String? = toDelete.parentId
                    // A blank parentId counts as absent, so the plan's own id is used.
                    if (parentId.isNullOrBlank()) {
                        parentId = null
                    }
                    val id = parentId ?: toDelete.id
                    val single = owner.requestManager.api.unfollowMealPlan(id)
                    val callback = ValueMapper(owner, 4)
                    val adapter = KotlinFunctionAdapter(callback, 11)
                    single.map(adapter)
                } else {
                    io.reactivex.Single.just(Unit)
                }
                return result
            }

            1 -> {
                val unit = o as Unit
                // The upstream Unit only orders this call after the previous step; the delete uses
                // this plan's own id.
                return owner.requestManager.api.deleteMealPlan(mealPlan.id)
            }

            2 -> {
                val createMealPlanResponse = o as CreateMealPlanResponse
                val localMealPlan = mealPlan
                var parentId: String? = localMealPlan.parentId
                if (parentId.isNullOrBlank()) {
                    parentId = null
                }
                // A plan without a usable parentId follows the plan that was just created, whose
                // id comes from the response.
                if (parentId == null) {
                    parentId = createMealPlanResponse.id
                }
                val startDate = localMealPlan.startDate
                // Without a start date no follow request is sent, and the created id is emitted
                // directly.
                val result = if (startDate != null) {
                    val single = owner.requestManager.api.followMealPlan(FollowMealPlanRequest(parentId, startDate))
                    val callback = ValueMapper(owner, 12)
                    val onSuccess = KotlinFunctionAdapter(callback, 1)
                    val withSideEffect = single.doOnSuccess(onSuccess)
                    val responseMapper = RepositoryMapper(createMealPlanResponse, 3)
                    val mapped = withSideEffect.map { responseMapper(it) as String }
                    val id = createMealPlanResponse.id
                    // If the follow call fails, the created plan's id is still emitted, so the
                    // creation is not reported as failed.
                    mapped.onErrorReturnItem(id)
                } else {
                    io.reactivex.Single.just(createMealPlanResponse.id)
                }
                return result
            }

            3 -> {
                val mealPlanDetail = o as MealPlan
                val followedMealPlan = mealPlan
                val useCase = owner.saveMealPlanUseCase
                // The fetched detail is changed in place to carry the followed plan's startDate,
                // and the access token is passed as the user id.
                mealPlanDetail.startDate = followedMealPlan.startDate
                val userId = owner.preferenceUtil.accessToken
                return useCase.saveMealPlan(SaveMealPlanParams(mealPlanDetail, true, true, userId))
            }

            4 -> {
                val unit = o as Unit
                val mealPlan = mealPlan
                val groceriesDao = owner.groceriesDao
                val id = mealPlan.id
                // The Room query is built by hand with one bind argument; a null id binds SQL
                // NULL, which "= ?" never matches, so no rows come back.
                val roomQuery =
                    RoomSQLiteQuery.acquire("SELECT * FROM GroceryListItem WHERE mealPlanId = ?", 1)
                if (id == null) {
                    roomQuery.bindNull(1)
                } else {
                    roomQuery.bindString(1, id)
                }
                val tables = arrayOf("GroceryListItem")
                val callable = GroceryDaoCallable(groceriesDao, roomQuery, 0)
                // The Observable runs the query again whenever the GroceryListItem table changes;
                // false means the query is not wrapped in a transaction.
                return RxRoom.createObservable(groceriesDao.db, false, tables, callable)
            }

            else -> {
                val groceryAisles = o as List<*>
                val mealPlan = mealPlan
                // Flattens the items of all aisles, calling validate on each one before it is
                // collected.
                val aisleItems = ArrayList<GroceryListItem>()
                for (aisle in groceryAisles) {
                    val groceryItems = (aisle as GroceryAisle).groceryItems
                    for (item in groceryItems) {
                        item.validate()
                    }
                    aisleItems.addAll(groceryItems)
                }
                val arrayList = ArrayList<GroceryListItem>()
                // Items without an ingredientId are dropped before deduplication.
                for (o1 in aisleItems) {
                    if (o1.ingredientId != null) {
                        arrayList.add(o1)
                    }
                }
                // Keeps only the first item per ingredient
                val arraySet = HashSet<Any?>()
                val arrayList2 = ArrayList<GroceryListItem>()
                for (o1 in arrayList) {
                    // Example: items A and B with ingredient 5 and C with ingredient 7 give A and
                    // C, in their original order.
                    if (arraySet.add(o1.ingredientId)) {
                        arrayList2.add(o1)
                    }
                }
                for (item in arrayList2) {
                    val (_, _, amount, _, aisle) = item
                    var roundedAmount: Double? = null
                    // The aisle text is passed through owner.mealPlanRegex, and each match is
                    // replaced by the mapper's result; a null aisle stays null.
                    val aisleName = if (aisle != null) owner.mealPlanRegex.replace(
                        aisle
                    ) { RepositoryMapper(22)(it) as CharSequence } else null
                    item.mealPlanId = mealPlan.id
                    item.aisle = aisleName
                    if (amount != null) {
                        // A non-null amount is rounded to scale 2 through NutritionHelper; a null
                        // amount is stored as null.
                        roundedAmount = NutritionHelper.roundToScale(amount, 2)
                    }
                    item.amount = roundedAmount
                }
                // The items are changed in place, so the same objects inside groceryAisles also
                // carry the new mealPlanId, aisle and amount.
                return arrayList2
            }
        }
    }
}
