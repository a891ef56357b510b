package experiment.glp

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.SpoonacularWithServings

class MealPlanSaver(val mealPlanUpdater: AttachmentPreview) {
    suspend fun updateServings(spoonacularWithServings: SpoonacularWithServings) {
        mealPlanUpdater.deleteMealPlanAsync(spoonacularWithServings)
    }

    suspend fun addRecipeToMealPlan(
        spoonacularRecipe: SpoonacularRecipe,
        mealPlanData: MealPlanData
    ) {
        // Falls back to unit "servings" and quantity 1.0 when the recipe has none. The meal int
        // goes through MealType.fromInt.
        val mealItem =
            MealPlanItem(
                mealPlanData.getMealPlanId(),
                spoonacularRecipe.id,
                2,
                mealPlanData.getDay(),
                MealType.fromInt(mealPlanData.getMeal()),
                spoonacularRecipe.getMealPlanServingUnit() ?: "servings",
                spoonacularRecipe.getMealPlanServingQuantity()?.toDouble()
                    ?: 1.0
            )
        // The item is synced as a one-item list.
        mealPlanUpdater.syncMealPlans(listOf(mealItem))
    }
}
