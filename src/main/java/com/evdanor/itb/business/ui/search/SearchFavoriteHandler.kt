/*
 * Handles a multi-select favourite action by taking the chosen foods and recipes. For each
 * non-empty list, it decides from the current tab whether to mark or unmark. It then raises the
 * view model's loading flags on the calling thread and runs the matching task on the IO
 * dispatcher.
 */
package com.evdanor.itb.business.ui.search

import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.viewmodel.AddRecipesToSearchTask
import com.evdanor.itb.business.viewmodel.AddSelectedFoods
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import searchmodel.SearchTab as SearchSection
import app.analytics2.RecipeFavorited

class SearchFavoriteHandler(
    private val receiver: SearchFragment
) : Function2<List<Food>, List<Recipe>, Unit> {

    override fun invoke(selectedFoods: List<Food>, selectedRecipes: List<Recipe>) {
        onFav(selectedFoods, selectedRecipes)
    }

    private fun onFav(selectedFoods: List<Food>, selectedRecipes: List<Recipe>) {
        val model = receiver.viewModel
        if (selectedFoods.isNotEmpty()) {
            // This resolves to false on the FAVORITES tab, and on the results, zero-bites and
            // my-food tabs when every selected food is already a favorite; other tabs mark them.
            val markFavorite: Boolean = when {
                model.getCurrentTab() in listOf(
                    SearchSection.ZERO_BITES,
                    SearchSection.RESULTS,
                    SearchSection.MY_FOOD
                ) -> {
                    selectedFoods.none { !it.isFavorite }.not()
                }
                model.getCurrentTab() == SearchSection.FAVORITES -> {
                    false
                }
                else -> {
                    true
                }
            }
            val analytics = receiver.analyticsManager
            val user = model.getCurrentUser()
            // With no current user, the food branch does nothing: no loading flag is raised and no
            // task is started.
            if (user != null) {
                model.isFetchingFoods.set(true)
                model.isLoadingBrands.value = true
                model.viewModelScope.launch(Dispatchers.IO) {
                    val r = AddSelectedFoods(
                        selectedFoods,
                        model,
                        markFavorite,
                        user,
                        analytics
                    )
                    r.run()
                }
            }
        }
        if (selectedRecipes.isNotEmpty()) {
            // True on the RECIPES tab when at least one selected recipe is not yet a favourite.
            // With three recipes of which two are favourites, none { !isFavorite } is false and
            // .not() makes it true. Any other tab gives false.
            val markRecipesFavorite: Boolean = if (receiver.viewModel.getCurrentTab() == SearchSection.RECIPES) {
                selectedRecipes.none { !it.isFavorite }.not()
            } else {
                false
            }
            val model = receiver.viewModel
            val analytics = receiver.analyticsManager
            // One RecipeFavorited event is sent per selected recipe, with a null name sent as an
            // empty string, before the task runs and whatever the flag. Unlike the food branch,
            // this branch does not check for a current user.
            selectedRecipes.forEach {
                analytics.track(RecipeFavorited(it.id, it.name ?: "", "Multi-Select"))
            }
            model.isLoadingBrands.value = true
            model.isFetchingRecipes.set(true)
            model.viewModelScope.launch(Dispatchers.IO) {
                val recipes: AddRecipesToSearchTask = AddRecipesToSearchTask(
                    model,
                    selectedRecipes,
                    markRecipesFavorite
                )
                recipes.run()
            }
        }
    }
}
