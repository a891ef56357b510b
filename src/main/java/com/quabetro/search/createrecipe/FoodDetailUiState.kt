/*
 * Builds the recipe bottom sheet by wrapping the view model, coroutine scope, sheet state, click
 * actions and activity launchers into callback objects and passing them to RecipeSheet. Every
 * callback gets the same scope and sheet state, so each one can act on and close this sheet. The
 * companion hides the sheet in a coroutine and runs a completion callback only after hiding
 * returns.
 */
package com.quabetro.search.createrecipe

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FoodDetailUiState(
    private val typeState: MutableState<RecipeSection>,
    private val uiState: State<CreateRecipeState>,
    private val viewModel: CreateRecipeProdViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val onSearchClicked: CreateRecipeClickAction,
    private val onSearchRecipesClicked: CreateRecipeClickAction,
    private val onSearchRestaurantsClicked: CreateRecipeClickAction,
    private val takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Arguments are positional, in the same order ConfirmTextContent uses; servings text that
        // is not a whole number, such as "2.5", becomes null.
        RecipeSheet(
            typeState.value,
            uiState.value.servings.toIntOrNull(),
            FoodSelectionCallback(viewModel, 15, coroutineScope, sheetState),
            SheetActionHandler(viewModel, coroutineScope, sheetState, 0),
            SheetActionHandler(viewModel, coroutineScope, sheetState, 1),
            SearchLambdaDispatcher(onSearchClicked, 3, coroutineScope, sheetState),
            SearchLambdaDispatcher(onSearchRecipesClicked, 4, coroutineScope, sheetState),
            SearchLambdaDispatcher(onSearchRestaurantsClicked, 5, coroutineScope, sheetState),
            SheetActionClickHandler(takePhotoLauncher as ManagedActivityResultLauncher<Any, Any>, coroutineScope, sheetState, 0),
            SheetActionClickHandler(galleryLauncher as ManagedActivityResultLauncher<Any, Any>, coroutineScope, sheetState, 1),
            HideSheetAction(coroutineScope, sheetState)
        )
    }

    companion object {
        fun launchHideSheet(
            coroutineScope: CoroutineScope,
            sheetState: ModalBottomSheetState,
            onCompleted: Function0<Unit>
        ) {
            // hide suspends, so it must run inside a launched coroutine rather than on the
            // caller's thread.
            coroutineScope.launch {
                // onCompleted runs only after hide returns; if hide throws, for example when the
                // coroutine is cancelled, onCompleted is skipped.
                ScoreFormulas(sheetState, onCompleted)()
            }
        }

        fun hideSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
            // Passes an empty completion so callers can hide without a follow-up action.
            launchHideSheet(scope, sheetState) {}
        }
    }
}
