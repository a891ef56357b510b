package recipemodel

import app.util5.formatLossPlanValue
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan
import com.quabetro.search.createrecipe.Difficulty
import io.reactivex.exceptions.b_2

/** A hub recipe as a card shows it: the recipe and its points per serving on the user's plan. */
data class RecipeUiModel(
    val recipe: SpoonacularRecipe,
    val mealPlan: LossPlan,
    val allowDecimals: Boolean,
) {
    /** The plan the points are counted on, for the unit shown beside them. */
    val unitLabel: LossPlan get() = mealPlan

    /** A hub recipe holds no difficulty: its card says so. */
    val difficulty: Difficulty get() = Difficulty.NONE

    /** The recipe's first cuisine, empty when it lists none. */
    fun cuisine(): String = recipe.cuisines?.firstOrNull().orEmpty()

    fun points(): String = formatLossPlanValue(b_2.p(recipe, mealPlan, 1.0), mealPlan, allowDecimals)
}
