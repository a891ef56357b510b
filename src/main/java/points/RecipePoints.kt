package points

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * Points of [servings] servings of a custom recipe on [lossPlan]: the sum of its ingredients'
 * points, shared out over its servings. A recipe with no servings set counts as one serving, as
 * Recipe.getNutritionalInfoForServings does.
 */
fun Recipe.calculatePoints(lossPlan: LossPlan, servings: Double): Double {
    val total = ingredients.orEmpty().sumOf { it.ingredientPointsForPlan(lossPlan) }
    return total / this.servings.coerceAtLeast(1) * servings
}

/** Points of [servings] servings of a Spoonacular recipe on [lossPlan]. */
fun SpoonacularRecipe.calculatePoints(lossPlan: LossPlan, servings: Double): Double =
    io.reactivex.exceptions.b_2.p(this, lossPlan, servings)
