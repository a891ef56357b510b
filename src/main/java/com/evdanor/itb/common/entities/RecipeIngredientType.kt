/*
 * Wraps the three kinds of recipe ingredient (a food, a saved recipe and a Spoonacular recipe)
 * behind one sealed, Parcelable interface. Each getter and the points method use an exhaustive
 * when over the variants, so adding a variant forces every branch to be updated. For the two
 * recipe variants, amount counts servings, and a missing amount falls back to 1.0 for nutrition
 * and points.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.entities.IngredientSource
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.evdanor.itb.common.utils.NutritionalInfo
import io.reactivex.exceptions.b_2
import kotlinx.parcelize.Parcelize
import points.calculatePoints
import points.getPointsForPlan

sealed interface RecipeIngredientType : Parcelable {

    val id: String
        get() = when (val ingredient = this) {
            is Food -> ingredient.food.id
            is Recipe -> ingredient.recipe.id
            is Spoonacular -> ingredient.recipe.id
        }

    val amount: Double?
        get() = when (val ingredient = this) {
            is Food -> ingredient.food.amount
            is Recipe -> ingredient.recipe.amount
            is Spoonacular -> ingredient.recipe.amount
        }

    /**
     * Both recipe variants report "servings" whatever they store, because their amount is a
     * serving count.
     */
    val amountServingSize: String?
        get() = when (val ingredient = this) {
            is Food -> ingredient.food.amountServingSize
            is Recipe -> "servings"
            is Spoonacular -> "servings"
        }

    val source: IngredientSource
        get() = when (val ingredient = this) {
            is Food -> ingredient.food.source
            is Recipe -> ingredient.recipe.source
            is Spoonacular -> ingredient.recipe.source
        }

    val nutrition: NutritionalInfo
        get() = when (val ingredient = this) {
            is Food -> ingredient.food.run {
                // The unit falls back from amountServingSize to servingSize and then to
                // "servings", while amount is passed through even when null.
                getNutritionalInfoForServings(amountServingSize ?: servingSize ?: "servings", amount)
            }

            is Recipe -> ingredient.recipe.run {
                getNutritionalInfoForServings(amount ?: 1.0)
            }

            // Nutrition is stored for the whole recipe: scale it down to one serving first
            is Spoonacular -> ingredient.recipe.run {
                // For example, 800 kcal in total with servings 4 and amount 2 gives 800 / 4 * 2 =
                // 400 kcal.
                getNutritionalInfo().div(servings) * (amount ?: 1.0)
            }
        }

    @Parcelize
    data class Food(val food: IngredientFood) : RecipeIngredientType

    @Parcelize
    data class Recipe(val recipe: com.evdanor.itb.common.db.entities.Recipe) : RecipeIngredientType

    @Parcelize
    data class Spoonacular(val recipe: SpoonacularRecipe) : RecipeIngredientType

    /**
     * Only Food passes its isZero flag and unit along, while both recipe branches treat a null
     * amount as one serving.
     */
    fun ingredientPointsForPlan(lossPlan: MealPlan): Double {
        return when (val ingredient = this) {
            is Food -> ingredient.food.run {
                getPointsForPlan(lossPlan, isZero, amountServingSize, amount)
            }

            is Recipe -> ingredient.recipe.let {
                it.calculatePoints(lossPlan, it.amount ?: 1.0)
            }

            is Spoonacular -> ingredient.recipe.let {
                b_2.p(it, lossPlan, it.amount ?: 1.0)
            }
        }
    }
}
