/*
 * Passes meal plan changes to the repository. addRecipeToMealPlan builds one MealPlanItem with a
 * fixed 2, falling back to "servings" and a quantity of 1.0 when the recipe lacks them. It then
 * adds that item as a one-element list, while updateServings only forwards its argument to
 * deleteMealPlanAsync.
 */
package experiment.glp

import com.evdanor.itb.business.repository.MealPlanRepository as AttachmentPreview
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.SpoonacularWithServings

class MealPlanSaver(val mealPlanUpdater: AttachmentPreview) {
    suspend fun updateServings(spoonacularWithServings: SpoonacularWithServings) {
        // Calls the repository's delete method and nothing else.
        mealPlanUpdater.deleteMealPlanAsync(spoonacularWithServings)
    }

    suspend fun addRecipeToMealPlan(
        spoonacularRecipe: SpoonacularRecipe,
        mealPlanData: MealPlanData
    ) {
        val mealItem =
            MealPlanItem(
                mealPlanData.mealPlanId,
                spoonacularRecipe.id,
                2,
                mealPlanData.day,
                MealType.fromInt(mealPlanData.meal),
                spoonacularRecipe.mealPlanServingUnit ?: "servings",
                spoonacularRecipe.mealPlanServingQuantity?.toDouble()
                    ?: 1.0
            )
        mealPlanUpdater.addMealPlanItems(listOf(mealItem))
    }
}
