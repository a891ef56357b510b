package billing2

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * Points of a custom recipe: the sum of its ingredients' points, shared out over its servings.
 */
object NutritionCalculator {

    /**
     * [servingQty] servings of [recipe] on [plan]. A recipe with no servings set counts as one
     * serving, as Recipe.getNutritionalInfoForServings does.
     */
    @JvmStatic
    fun getPointsForRecipe(recipe: Recipe, plan: LossPlan, servingQty: Double): Double {
        val total = recipe.ingredients.orEmpty().sumOf { it.ingredientPointsForPlan(plan) }
        return total / recipe.servings.coerceAtLeast(1) * servingQty
    }
}
