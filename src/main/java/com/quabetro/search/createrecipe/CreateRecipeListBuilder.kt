package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The rows of the create-recipe list (kind 0): the recipe's image, its name, its description, its servings, its
 * prep and cook times (tapped: their pickers), its difficulty, its ingredients card (tapped: the ingredient's detail; swiped: removed; its footer opens the ingredient pickers) and
 * its notes. The profile screen's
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
        scope.item { RecipeDescriptionItem(state, model)(this) }
        scope.item { with(ServesRequiredItem(onServesClick, state)) { invoke() } }
        scope.item { Column { TimeRowsContent(onPrepTimeClick, state, onCookTimeClick) } }
        scope.item { DifficultySectionContent(state, model)(this) }
        scope.item {
            IngredientListCard.Content(
                Modifier.padding(horizontal = 20.dp), state.trackPoints, state.ingredients, onCategoryClick,
                { onDropDownClick(it.name) }, { onDropDownItemClick(it.name) },
            )
        }
        scope.item { NotesItem(state, model)(this) }
    }
}
