package io.reactivex.exceptions

import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.LossPlan

/**
 * The app's own helpers that its code calls under this name (not RxJava's): [p], the points of a
 * Spoonacular recipe.
 */
object b_2 {

    /**
     * [servings] servings of [recipe] on [plan]. The stored per-plan points, like the stored
     * nutrition, are for the whole recipe; where none is stored (calorie and carb plans, or fresh
     * points not yet computed, -1) the value comes from the nutrition of those servings.
     */
    @JvmStatic
    fun p(recipe: SpoonacularRecipe, plan: LossPlan, servings: Double): Double {
        val stored = when (plan) {
            LossPlan.CONQUER_CRAVINGS -> recipe.classicPoints
            LossPlan.CARB_CONSCIOUS -> recipe.plusPoints
            LossPlan.SUGAR_SMART -> recipe.smartPoints
            LossPlan.BETTER_BALANCE -> recipe.flexPoints
            LossPlan.QUABETRO_FRESH -> recipe.freshPoints.takeIf { it >= 0.0 }
            LossPlan.CALORIE_COMMAND, LossPlan.KEEPING_KETO -> null
        }
        return if (stored != null) {
            stored / recipe.servings.coerceAtLeast(1) * servings
        } else {
            recipe.getNutritionalInfoForServings(servings).scoreFor(plan, false)
        }
    }
}
