package recipemodel

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.LossPlan

/** A custom recipe as its detail screen shows it: the recipe, the user's plan and decimal setting. */
data class RecipeDetailModel(
    val recipe: Recipe,
    val lossPlan: LossPlan,
    val shouldUseDecimals: Boolean,
) {
    val mealPlan: LossPlan get() = lossPlan
    val favorite: Boolean get() = recipe.isFavorite
}
