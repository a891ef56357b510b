/*
 * Builds the hub screen's lazy grid content from top to bottom. An upgrade banner appears for
 * users who are not pro. Then come the category row, a featured title, the featured recipe if
 * there is one, three recipe sections separated by dividers, a recommended header, and one cell
 * per recommended recipe. The class itself is the LazyGridScope lambda, and invoke reads each
 * State's current value, so the item list matches the values present when the grid content is
 * built. Recipe and category taps leave through the callbacks passed in. The view model is handed
 * to each recipe widget.
 */
package com.quabetro.spoonacular.hub.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import com.evdanor.itb.business.viewmodel.ViewModelCallback
import com.quabetro.spoonacular.hub.viewmodels.ObroRexViewModel
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import recipemodel.RecipeUiModel

internal class HubGridContent(
    private val isPro: State<Boolean>,
    private val onUpgradeBannerTapped: () -> Unit,
    private val onCategoryTapped: (HubWidgetItem) -> Unit,
    private val featuredRecipe: State<RecipeUiModel?>,
    private val onSpoonacularTapped: (SpoonacularRecipe) -> Unit,
    private val viewModel: ObroRexViewModel,
    private val breakfast: State<List<RecipeUiModel>>,
    private val smoothies: State<List<RecipeUiModel>>,
    private val dinner: State<List<RecipeUiModel>>,
    private val recipes: State<List<RecipeUiModel>>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Only users who are not pro get the banner as the first item. For pro users the grid
        // starts with the category row.
        if (!isPro.value) {
            scope.item(
                span = {
                    GridItemSpan(2)
                },
                content = SeeAllButtonItem(
                    onClick = onUpgradeBannerTapped,
                ),
            )
        }

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = PaddedActionItem(
                onCategoryClick = onCategoryTapped,
            ),
        )

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = FeaturedTitleText,
        )

        // The value is read once into a local so that the null check smart-casts it for the item
        // lambda, which runs later.
        val recipe = featuredRecipe.value
        if (recipe != null) {
            scope.item(
                span = {
                    GridItemSpan(2)
                },
            ) {
                // The featured tap hands on it.recipe, so onSpoonacularTapped receives the
                // SpoonacularRecipe inside the model, not the model itself.
                FeaturedRecipeContent(
                    recipe = recipe,
                    onTapped = { onSpoonacularTapped(it.recipe) },
                    viewModel = viewModel,
                )
            }

            // This divider is added only together with the featured recipe, so it does not appear
            // under the title when there is no featured recipe.
            scope.item(
                span = {
                    GridItemSpan(2)
                },
                content = DividerItem,
            )
        }

        // Every section reuses onCategoryTapped for its see-all action. Each section gets its own
        // recipe State and a different kind value (2 here, then 0 and 1).
        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = HubSectionItem(
                onSeeAll = onCategoryTapped,
                onItemClick = onSpoonacularTapped,
                viewModel = viewModel,
                recipesState = breakfast,
                kind = 2,
            ),
        )

        // This divider and the smoothies section get their span from ViewModelCallback objects 28
        // and 29 instead of an inline lambda. The cast expects those objects to be span lambdas.
        scope.item(
            span = ViewModelCallback(28) as LazyGridItemSpanScope.() -> GridItemSpan,
            content = { DividerItem2() },
        )

        scope.item(
            span = ViewModelCallback(29) as LazyGridItemSpanScope.() -> GridItemSpan,
            content = HubSectionItem(
                onSeeAll = onCategoryTapped,
                onItemClick = onSpoonacularTapped,
                viewModel = viewModel,
                recipesState = smoothies,
                kind = 0,
            ),
        )

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = { DividerItemAlt() },
        )

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = HubSectionItem(
                onSeeAll = onCategoryTapped,
                onItemClick = onSpoonacularTapped,
                viewModel = viewModel,
                recipesState = dinner,
                kind = 1,
            ),
        )

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = GridDividerItem.onRender,
        )

        scope.item(
            span = {
                GridItemSpan(2)
            },
            content = RecommendedHeaderItem.onRender,
        )

        // With an empty list nothing follows the header. Otherwise each recipe becomes one item
        // with the default single-column span, and the item count and RecipeGridItem both read the
        // same recipes State.
        if (recipes.value.isNotEmpty()) {
            scope.items(
                count = recipes.value.size,
                itemContent = RecipeGridItem(
                    onItemClick = onSpoonacularTapped,
                    recipesState = recipes,
                    viewModel = viewModel,
                ),
            )
        }
    }
}
