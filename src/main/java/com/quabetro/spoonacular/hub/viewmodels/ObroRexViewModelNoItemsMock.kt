/*
 * Preview variant of the mock whose widgetState is an empty list, giving a state with no widget
 * items, while the meal lists stay at five samples because they are final in the parent.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.quabetro.spoonacular.hub.widgets.HubTab
import com.quabetro.spoonacular.hub.widgets.samplePreviewModel
import kotlinx.coroutines.flow.MutableStateFlow
import recipemodel.RecipeUiModel

internal class ObroRexViewModelNoItemsMock : ObroRexViewModelMock(HubTab.DAILY) {
    override val loadingFlow = MutableStateFlow(true)
    override val selectedRecipe: MutableStateFlow<RecipeUiModel?>
        get() = MutableStateFlow(samplePreviewModel())
    override val widgetState: MutableStateFlow<List<RecipeUiModel>>
        get() = MutableStateFlow(listOf())
    override val chickenFlow
        get() = MutableStateFlow(false)

    override fun refresh() {
    }

    override fun onRecipeClick(model: RecipeUiModel) = Unit
}
