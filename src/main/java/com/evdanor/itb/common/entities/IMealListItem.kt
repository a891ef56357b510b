/*
 * Models one entry on a meal plan list as a sealed set of variants: a food, a recipe or a
 * Spoonacular recipe. Every variant carries its day, meal name, item id, optional photo and
 * planned serving. The shared getters branch on the variant: description formats the serving text,
 * and points scores that serving against a loss plan. Each variant also turns itself into a
 * tracker item for a user and date.
 */
package com.evdanor.itb.common.entities

import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.utils.NutritionHelper
import io.reactivex.exceptions.b_2
import points.calculatePoints
import org.joda.time.DateTime
import points.getPointsForPlan

sealed class IMealListItem {

    abstract val type: MealType

    abstract val day: Int
    abstract val mealName: String
    abstract val mealItemId: String
    abstract val photo: String?
    abstract val mealPlanServingSizeQuantity: Double
    abstract val mealPlanServingSizeUnits: String

    /**
     * Recomputed on every read; only foods add the brand from their food, while both recipe kinds
     * always pass true to formatServings.
     */
    val description: String
        get() = when (this) {
            is FoodWithServings -> NutritionHelper.formatServingWithBrand(
                mealPlanServingSizeQuantity,
                mealPlanServingSizeUnits,
                food
            )

            is RecipeWithServings, is SpoonacularWithServings -> NutritionHelper.formatServings(
                mealPlanServingSizeQuantity,
                mealPlanServingSizeUnits,
                true
            )
        }

    abstract fun toTrackerItem(user: User, date: DateTime): TrackerItem

    /**
     * The when needs no else because the class is sealed; foods pass both the serving units and
     * the quantity, while both recipe kinds pass only the quantity.
     */
    fun points(lossPlan: LossPlan): Double = when (this) {
        is FoodWithServings -> food.getPointsForPlan(
            lossPlan,
            false,
            mealPlanServingSizeUnits,
            mealPlanServingSizeQuantity
        )

        is SpoonacularWithServings -> b_2.p(
            spoonacularRecipe,
            lossPlan,
            mealPlanServingSizeQuantity
        )

        is RecipeWithServings -> recipe.calculatePoints(
            lossPlan,
            mealPlanServingSizeQuantity
        )
    }

    companion object {
        const val DEFAULT_SERVING_QUANTITY = 1.0
        const val DEFAULT_SERVING_UNIT = "servings"
    }
}
