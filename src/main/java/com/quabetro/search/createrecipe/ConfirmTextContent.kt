package com.quabetro.search.createrecipe

import androidx.compose.runtime.Composable
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher

/**
 * RecipeSheet takes positional arguments of repeated types: three SearchLambdaDispatcher, two
 * SheetActionHandler and two SheetActionClickHandler. Swapping two of the same type still compiles but
 * sends a click to the wrong handler.
 */
internal class ConfirmTextContent(
    private val type: RecipeSection,
    private val servings: Int?,
    private val onServingsSelected: FoodSelectionCallback,
    private val onPrepTimeSelected: SheetActionHandler,
    private val onCookTimeSelected: SheetActionHandler,
    private val onSearchClicked: SearchLambdaDispatcher,
    private val onSearchRecipesClicked: SearchLambdaDispatcher,
    private val onSearchRestaurantsClicked: SearchLambdaDispatcher,
    private val onTakePhotoClicked: SheetActionClickHandler,
    private val onSelectFromGalleryClicked: SheetActionClickHandler,
    private val onDismissSheet: HideSheetAction
) {
    @Composable
    operator fun invoke() {
        // servings is passed unchanged, including null.
        RecipeSheet(
            type,
            servings,
            onServingsSelected,
            onPrepTimeSelected,
            onCookTimeSelected,
            onSearchClicked,
            onSearchRecipesClicked,
            onSearchRestaurantsClicked,
            onTakePhotoClicked,
            onSelectFromGalleryClicked,
            onDismissSheet
        )
    }
}
