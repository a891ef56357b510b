package recipemodel

import app.util5.formatLossPlanValue
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import io.reactivex.exceptions.b_2

/** A hub recipe as a card shows it: the recipe and its points per serving on the user's plan. */
data class RecipeUiModel(
    val recipe: SpoonacularRecipe,
    val mealPlan: LossPlan,
    val allowDecimals: Boolean,
) {
    /** The plan the points are counted on, for the unit shown beside them. */
    val unitLabel: LossPlan get() = mealPlan

    fun points(): String = formatLossPlanValue(b_2.p(recipe, mealPlan, 1.0), mealPlan, allowDecimals)
}
