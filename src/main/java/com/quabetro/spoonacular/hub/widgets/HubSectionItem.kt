/*
 * Builds the lazy-grid item content for one recipe section of the hub, picking smoothie, dinner or
 * breakfast by an integer kind. Each branch resolves the category's title, reads the current
 * recipe list from the shared state, and hands RecipeSection a trailing see-all card plus three
 * callbacks. Reading recipesState.value inside the composable makes the section recompose whenever
 * that list changes.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import recipemodel.RecipeUiModel

// kind selects the section: 0 smoothies, 1 dinner, anything else breakfast
fun HubSectionItem(
    onSeeAll: (HubWidgetItem) -> Unit,
    onItemClick: (SpoonacularRecipe) -> Unit,
    viewModel: ObroRexViewModel,
    recipesState: State<List<RecipeUiModel>>,
    kind: Int,
): @Composable LazyGridItemScope.() -> Unit = {
    when (kind) {
        0 -> {
            val category = HubWidgetItem.SMOOTHIE
            val title = stringResource(category.title)
            val recipes = recipesState.value
            val seeAllCardInfo = SectionLastCardInfo(
                R.string.see_all_smoothies,
                category.icon,
            )
            // The callbacks are wrapped in remember keyed on their inputs, so RecipeSection
            // receives the same lambda instances across recompositions until onSeeAll, onItemClick
            // or viewModel changes.
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    { onSeeAll(HubWidgetItem.SMOOTHIE) }
                },
                remember(onItemClick) { { model: RecipeUiModel -> onItemClick(model.recipe) } },
                remember(viewModel) {
                    // The second argument is a fixed section number, 0 here, 1 for dinner and 2
                    // for breakfast; it need not be a remember key because each branch always
                    // passes the same constant.
                    ViewModelCallbackLambda(viewModel, 0)
                },
            )
        }
        1 -> {
            val category = HubWidgetItem.DINNER
            val title = stringResource(category.title)
            val recipes = recipesState.value
            val seeAllCardInfo = SectionLastCardInfo(
                R.string.see_all_dinner,
                category.icon,
            )
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    { onSeeAll(HubWidgetItem.DINNER) }
                },
                remember(onItemClick) { { model: RecipeUiModel -> onItemClick(model.recipe) } },
                remember(viewModel) {
                    ViewModelCallbackLambda(viewModel, 1)
                },
            )
        }
        else -> {
            // Any kind other than 0 or 1, including negative values, lands here, so for example
            // kind 5 still shows breakfast and passes section number 2.
            val category = HubWidgetItem.BREAKFAST
            val title = stringResource(category.title)
            val recipes = recipesState.value
            val seeAllCardInfo = SectionLastCardInfo(
                R.string.see_all_breakfast,
                category.icon,
            )
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    { onSeeAll(HubWidgetItem.BREAKFAST) }
                },
                remember(onItemClick) { { model: RecipeUiModel -> onItemClick(model.recipe) } },
                remember(viewModel) {
                    ViewModelCallbackLambda(viewModel, 2)
                },
            )
        }
    }
}
