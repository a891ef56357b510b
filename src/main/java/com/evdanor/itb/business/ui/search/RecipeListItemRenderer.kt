/*
 * Adds recipe groups to a lazy list: addRecipeItems emits nothing when hidden, otherwise one
 * header item and then one RecipeCard per recipe through the private renderer. Tapping a card
 * hands its recipe to onTap, and edit mode decides whether cards are highlighted and whether
 * picked ones are marked.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.selrovan.compose.widgets.RecipeCard

    private fun LazyListScope.RecipeListItemRenderer(
        items: List<Recipe>,
        recipes: List<Recipe>,
        lossPlan: MealPlan,
        userIsUseDecimals: Boolean,
        inEditMode: Boolean?,
        selectedRecipes: List<Recipe>,
        onTap: (Recipe) -> Unit
    ) {
        // The padding test uses recipes.lastIndex even though items is iterated; addRecipeItems
        // passes the same list for both, so with three recipes indices 0 and 1 get 10dp below and
        // index 2 gets 0dp.
        itemsIndexed(items) { index, recipe ->
            RecipeCard(
                modifier = Modifier
                    .padding(bottom = if (index < recipes.lastIndex) 10.dp else 0.dp)
                    .clickable { onTap.invoke(recipe) },
                item = recipe,
                lossPlan = lossPlan,
                decimals = userIsUseDecimals,
                highlighted = inEditMode ?: false,
                selected = inEditMode == true && selectedRecipes.contains(recipe)
            )
        }
    }

/**
 * A recipe group of the recipes tab (SearchLazyListBuilder): when [isVisible], its header, with the
 * edit toggle unless [checked] is null, then its recipe cards, the picked ones marked in edit mode.
 */
fun LazyListScope.addRecipeItems(
    modifier: Modifier,
    isVisible: Boolean,
    @StringRes titleRes: Int,
    recipes: List<Recipe>,
    selectedRecipes: List<Recipe>,
    lossPlan: MealPlan,
    inEditMode: Boolean,
    checked: Boolean?,
    onToggle: () -> Unit,
    onTap: (Recipe) -> Unit
) {
    // A hidden group adds no items at all, header included.
    if (!isVisible) return
    item { with(ToggleHeaderItem(modifier, titleRes, checked, onToggle)) { invoke() } }
    // Decimals are always off here; a card is marked selected only when inEditMode is true and
    // selectedRecipes contains its recipe.
    RecipeListItemRenderer(recipes, recipes, lossPlan, false, inEditMode, selectedRecipes, onTap)
}
