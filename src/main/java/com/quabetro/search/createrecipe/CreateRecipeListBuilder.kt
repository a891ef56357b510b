package com.quabetro.search.createrecipe

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The rows of the create-recipe list (kind 0): the recipe's image, its name and its servings. The profile screen's
 * list (kind 1, ProfileScreen) waits for that screen to build.
 */
class CreateRecipeListBuilder(
    private val state: CreateRecipeState,
    private val onAddImageClick: SheetTypeSelectAction,
    private val model: CreateRecipeProdViewModel,
    private val onServesClick: SheetTypeSelectAction,
    private val onPrepTimeClick: SheetTypeSelectAction,
    private val onCookTimeClick: SheetTypeSelectAction,
    private val onCategoryClick: SheetTypeSelectAction,
    private val onDropDownClick: CreateRecipeActionHandler,
    private val onDropDownItemClick: RemoveIngredientActionHandler,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { CreateRecipeComposables.RecipeImage(state.logo, onAddImageClick) }
        scope.item { RecipeNameInputItem(state, model)(this) }
        scope.item { with(ServesRequiredItem(onServesClick, state)) { invoke() } }
    }
}
