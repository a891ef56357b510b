/*
 * Fills a lazy list for one search section with a header, then either a loading spinner or two
 * recipe groups, then a create button. The first group holds the user's own recipes and the second
 * holds saved ones. Each group gets a flag that is true only when its list is not empty, and the
 * saved group gets 20dp of top padding. The saved group also gets null in place of the editable
 * flag and an empty callback in place of the edit-mode toggle.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.enums.MealPlan2
import searchmodel.SearchTab as SearchSection

class SearchLazyListBuilder(
    private val isLoading: Boolean,
    private val myRecipes: ArrayList<Recipe>,
    private val selectedRecipes: List<Recipe>,
    private val lossPlan: MealPlan2,
    private val isEditMode: Boolean,
    private val isEditable: Boolean,
    private val onEditModeToggled: () -> Unit,
    private val savedRecipes: ArrayList<Recipe>,
    private val section: SearchSection,
    private val fragment: SearchFragment,
    private val onCreateClicked: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke( scope: LazyListScope) {
        with(SearchFragment) {

            // Header for the selected section
            scope.item(content = CategoryUiModel(section))

            // While loading, the spinner takes the place of both recipe groups; the header before
            // it and the create button after it are added either way.
            if (isLoading) {
                // loading
                scope.item { with(LoadingIndicatorItem) { invoke() } }
            } else {
                // my recipes
                scope.addRecipeItems(
                    Modifier,
                    myRecipes.isNotEmpty(),
                    R.string.text_my_recipes,
                    myRecipes,
                    selectedRecipes,
                    lossPlan,
                    isEditMode,
                    isEditable, onEditModeToggled
                ) {
                    // The trailing lambda receives the tapped recipe and opens its detail view
                    // through the fragment; the saved group below does the same.
                    fragment.openFoodDetail(
                        it
                    )
                }

                // save recipes
                scope.addRecipeItems(
                    Modifier.padding(top = 20.dp),
                    savedRecipes.isNotEmpty(),
                    R.string.text_save_recipes,
                    savedRecipes,
                    selectedRecipes,
                    lossPlan,
                    isEditMode,
                    null,
                    {}
                ) {
                    fragment.openFoodDetail(
                        it
                    )
                }
            }

            // This item is added in both branches, so it is always last, whether it follows the
            // spinner or the saved recipes.
            scope.item { with(ActionButtonContent(onCreateClicked)) { invoke() } }
        }
    }
}
