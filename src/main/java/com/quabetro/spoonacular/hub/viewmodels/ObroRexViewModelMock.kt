/*
 * Supplies fixed sample data for previews: each list flow holds five samplePreviewModel entries,
 * selectedRecipe holds one sample, and refresh and clicks do nothing. Most properties are getters,
 * so each read builds a new flow instance instead of sharing one. loadingFlow alone is stored,
 * fixed at true.
 */
package com.quabetro.spoonacular.hub.viewmodels

import com.quabetro.spoonacular.hub.widgets.HubTab
import com.quabetro.spoonacular.hub.widgets.samplePreviewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import recipemodel.RecipeUiModel

internal open class ObroRexViewModelMock(
    selectedTabValue: HubTab = HubTab.DAILY
) : ObroRexViewModel() {
    override val loadingFlow = MutableStateFlow(true)

    /**
     * Final, so subclasses keep these five-item sample lists.
     */
    final override val breakfastFlow
        get() = MutableStateFlow(
            listOf(
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel()
            )
        )

    final override val smoothieFlow
        get() = MutableStateFlow(
            listOf(
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel()
            )
        )

    final override val dinnerFlow
        get() = MutableStateFlow(
            listOf(
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel()
            )
        )

    /**
     * Left open so a subclass can swap the grid contents.
     */
    override val widgetState
        get() = MutableStateFlow(
            listOf(
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel(),
                samplePreviewModel()
            )
        )
    /**
     * A new shared flow on each read that nothing emits into, so no error event arrives.
     */
    final override val errorFlow
        get() = MutableSharedFlow<String>()
    override val selectedRecipe: MutableStateFlow<RecipeUiModel?>
        get() = MutableStateFlow(
            samplePreviewModel()
        )
    /**
     * False, unlike loadingFlow.
     */
    override val chickenFlow
        get() = MutableStateFlow(false)

    override fun refresh() {
    }

    override fun onRecipeClick(model: RecipeUiModel) = Unit
}
