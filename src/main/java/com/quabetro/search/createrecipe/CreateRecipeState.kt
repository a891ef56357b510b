/*
 * Bundles the values for creating a recipe in one immutable object; as a data class, updates are
 * made with copy and equality compares all sixteen properties.
 */
package com.quabetro.search.createrecipe

import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.utils.NutritionalInfo
import com.selrovan.compose.widgets.foodrecipes.IngredientItem

/**
 * Servings and both times are held as raw Strings, not numbers.
 */
data class CreateRecipeState(
    val name: String,
    val description: String,
    val logo: RecipePathProvider?,
    val servings: String,
    val mealType: MealType,
    val prepTime: String,
    val cookTime: String,
    val difficulty: Difficulty,
    val ingredients: List<IngredientItem>,
    val instructions: List<Instruction>,
    val notes: String,
    val nutrition: NutritionalInfo,
    val isUploading: Boolean,
    val actionButtonTitle: Int,
    val trackPoints: String,
    val isSaveButtonEnabled: Boolean,
)
