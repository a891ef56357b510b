/*
 * Writes a meal plan and its items to the local database. It reads the stored plan, deletes by id,
 * inserts the item rows of the four item lists, and then inserts the plan row. SaveMealPlanUseCase
 * runs this through db.runInTransaction as its last stage.
 */
package app.callbacks4

import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealType
import java.util.concurrent.Callable

class SaveMealPlanCallable(
    private val useCase: SaveMealPlanUseCase,
    private val request: SaveMealPlanRequest,
    private val mealPlan: MealPlan,
    private val keepStartDate: Boolean,
) : Callable<Any> {
    override fun call(): Any {
        val requestPlan = request.mealPlan
        val originalPlan = mealPlan
        val dao = useCase.mealPlanDao
        // The plan is read before the delete so that its stored start date can still be reused
        // further down.
        val oldPlan = dao.getMealPlan(requestPlan.id)
        dao.deleteById(originalPlan.id)
        // Items whose meal is MealType.NONE are dropped; a food with meal NONE gets no item row
        // while its siblings are still stored.
        dao.insertMealPlanItems(
            requestPlan.foods.filter { it.mealPlanItem.meal != MealType.NONE }
                .map { it.mealPlanItem },
        )
        dao.insertMealPlanItems(
            requestPlan.recipes.filter { it.mealPlanItem.meal != MealType.NONE }
                .map { it.mealPlanItem },
        )
        dao.insertMealPlanItems(
            requestPlan.customFoods.filter { it.mealPlanItem.meal != MealType.NONE }
                .map { it.mealPlanItem },
        )
        dao.insertMealPlanItems(
            requestPlan.customRecipes.filter { it.mealPlanItem.meal != MealType.NONE }
                .map { it.mealPlanItem },
        )
        // When keepStartDate is false and a stored plan has a start date, that stored date
        // overwrites the start date on the passed plan object itself.
        if (!keepStartDate && oldPlan != null && !oldPlan.isStartDateNullOrEmpty()) {
            // Make sure that we do not nuke existing start date in the local database
            originalPlan.startDate = oldPlan.startDate
        }
        dao.insertMealPlan(originalPlan)
        // The returned plan is the same object that was inserted, including any start date copied
        // above.
        return OnSuccess(originalPlan)
    }

}
