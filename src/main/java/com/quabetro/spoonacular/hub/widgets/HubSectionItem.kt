package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.ui.community.CallbackForwarder
import com.evdanor.itb.business.ui.search.SearchOptionClickAction
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import recipemodel.RecipeUiModel

// kind selects the section: 0 smoothies, 1 dinner, anything else breakfast
fun HubSectionItem(
    onSeeAll: (RecipeUiModel) -> Unit,
    onItemClick: (RecipeUiModel) -> Unit,
    viewModel: ObroRexViewModel,
    recipesState: State<List<RecipeUiModel>>,
    kind: Int,
): @Composable LazyGridItemScope.() -> Unit = {
    when (kind) {
        // The three branches differ only in category, see-all string and the integer arguments
        // given to the three actions. Keep these in step when adding or changing a section.
        0 -> {
            val category = CategoryItem.SMOOTHIE
            val title = stringResource(category.title)
            // Reading recipesState.value here subscribes this item to the state, so the section
            // recomposes whenever the list is replaced.
            val recipes = recipesState.value
            val seeAllCardInfo = SeeAllCardInfo(
                R.string.see_all_smoothies,
                category.icon,
            )
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    // Each action is remembered against its own input. A new callback or view
                    // model rebuilds only that action, and unchanged ones keep the same object
                    // across recompositions.
                    SearchOptionClickAction(onSeeAll, 5)
                },
                remember(onItemClick) { CallbackForwarder(onItemClick, 3) },
                remember(viewModel) {
                    FragmentPlansSeeMore(viewModel, 0)
                },
            )
        }
        1 -> {
            val category = CategoryItem.DINNER
            val title = stringResource(category.title)
            val recipes = recipesState.value
            val seeAllCardInfo = SeeAllCardInfo(
                R.string.see_all_dinner,
                category.icon,
            )
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    SearchOptionClickAction(onSeeAll, 6)
                },
                remember(onItemClick) { CallbackForwarder(onItemClick, 4) },
                remember(viewModel) {
                    FragmentPlansSeeMore(viewModel, 1)
                },
            )
        }
        else -> {
            // Every kind other than 0 or 1, including negative values, lands here and shows
            // breakfast.
            val category = CategoryItem.BREAKFAST
            val title = stringResource(category.title)
            val recipes = recipesState.value
            val seeAllCardInfo = SeeAllCardInfo(
                R.string.see_all_breakfast,
                category.icon,
            )
            RecipeSection(
                title,
                recipes,
                seeAllCardInfo,
                remember(onSeeAll) {
                    SearchOptionClickAction(onSeeAll, 7)
                },
                remember(onItemClick) { CallbackForwarder(onItemClick, 5) },
                remember(viewModel) {
                    FragmentPlansSeeMore(viewModel, 2)
                },
            )
        }
    }
}
