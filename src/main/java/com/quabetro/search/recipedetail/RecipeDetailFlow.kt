/*
 * Lists, as sealed parcelable variants, the ways a recipe detail screen can be opened, each
 * carrying only the data that entry supplies.
 */
package com.quabetro.search.recipedetail

import android.os.Parcelable
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.MealPlanData
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.RecipeWithServings
import com.quabetro.search.fooddetail.FoodDetailMode
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

sealed interface RecipeDetailFlow : Parcelable {
    /**
     * Parcelize generates the Parcelable code, so every constructor property must be a type the
     * plugin can write.
     */
    @Parcelize
    data class View(
        val recipe: Recipe,
        val mealType: MealType?,
        val date: LocalDateTime
    ) : RecipeDetailFlow

    /**
     * Holds only the recipe id, not a Recipe, unlike View.
     */
    @Parcelize
    data class ViewById(
        val id: String,
        val mealType: MealType?,
        val date: LocalDateTime
    ) : RecipeDetailFlow

    @Parcelize
    data class RecipeMealPlanView(
        val recipe: Recipe,
        val mealType: MealType?,
    ) : RecipeDetailFlow

    /**
     * The entity type is written fully qualified because inside this interface the simple name
     * TrackerItem means the variant below.
     */
    @Parcelize
    data class VoiceSearch(
        val recipe: Recipe,
        val trackerItem: com.evdanor.itb.common.db.entities.TrackerItem?,
        val voiceFlow: FoodDetailMode
    ) : RecipeDetailFlow

    /**
     * Here the tracker item is required and the recipe optional, the reverse of VoiceSearch.
     */
    @Parcelize
    data class TrackerItem(
        val trackerItem: com.evdanor.itb.common.db.entities.TrackerItem,
        val recipe: Recipe?
    ) : RecipeDetailFlow

    @Parcelize
    data class MealPlanAdd(
        val recipe: Recipe,
        val mealType: MealType?,
        val mealPlanData: MealPlanData,
        val servingQuantity: Double
    ) : RecipeDetailFlow

    /**
     * Differs from MealPlanAdd only in taking a RecipeWithServings.
     */
    @Parcelize
    data class MealPlanEdit(
        val recipe: RecipeWithServings,
        val mealType: MealType?,
        val mealPlanData: MealPlanData,
        val servingQuantity: Double
    ) : RecipeDetailFlow

    @Parcelize
    data class ModifyCustomRecipe(
        val recipe: Recipe,
        val isEditing: Boolean
    ) : RecipeDetailFlow
}
