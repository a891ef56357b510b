/*
 * Lays out the create-recipe screen as a Box of three stacked layers: the recipe list, a centered
 * spinner while an upload runs, and a bottom bar with track points and the action button. Every
 * layer reads uiState.value during composition, so a new CreateRecipeState redraws them. The five
 * SheetTypeSelectAction objects and both click handlers go to RecipeList. The bar's tap goes
 * through SearchLambdaDispatcher with the view model and onSpoonacularClick.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.compose.widgets.TrackPointsSection
import app.shadow.dropShadow
import kotlinx.coroutines.CoroutineScope
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * Keeps everything invoke needs as fields, so the composable body takes only the padding. The
 * keyboard, scope and sheet objects are shared by all five SheetTypeSelectAction instances.
 */
internal class CreateRecipeContent(
    @JvmField val modifier: Modifier,
    @JvmField val viewModel: CreateRecipeProdViewModel,
    @JvmField val onAddRecipeClick: CreateRecipeActionHandler,
    @JvmField val onSearchClick: RemoveIngredientActionHandler,
    @JvmField val uiState: State<CreateRecipeState>,
    @JvmField val keyboardController: SoftwareKeyboardController,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val sheetVisible: MutableState<Any?>,
    @JvmField val sheetState: ModalBottomSheetState,
    @JvmField val onSpoonacularClick: QuitActionHandler,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The incoming padding is applied to the caller's modifier, so all three layers sit inside
        // it.
        Box(modifier = modifier.padding(paddingValues)) {
            // The five SheetTypeSelectAction objects differ only in their trailing value, 0 to 4,
            // and a new set is built on each recomposition.
            CreateRecipeComposables.RecipeList(
                viewModel,
                uiState.value,
                SheetTypeSelectAction(keyboardController, coroutineScope, sheetVisible, sheetState, 0),
                SheetTypeSelectAction(keyboardController, coroutineScope, sheetVisible, sheetState, 1),
                SheetTypeSelectAction(keyboardController, coroutineScope, sheetVisible, sheetState, 2),
                SheetTypeSelectAction(keyboardController, coroutineScope, sheetVisible, sheetState, 3),
                SheetTypeSelectAction(keyboardController, coroutineScope, sheetVisible, sheetState, 4),
                onAddRecipeClick,
                onSearchClick,
            )
            // Because it is drawn after the list, the spinner sits on top of it at the center.
            if (uiState.value.isUploading) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(20.dp).align(Alignment.Center),
                    color = ThemeDefaults.accentBlue,
                )
            }
            // Shared by the shadow blur and the top corners of the bottom bar
            val radius = 35.dp
            // Clip and background come after dropShadow in the chain, so the clip shapes the bar's
            // fill and content but not the shadow layer. The shadow receives the radius as the
            // float 35f.
            Box(
                modifier = Modifier
                    .dropShadow(
                        ThemeDefaults.buttonBackground.copy(alpha = 0.3f).value,
                        -4f,
                        radius.value,
                        8f,
                    )
                    .clip(RoundedCornerShape(topStart = radius, topEnd = radius))
                    .background(MaterialTheme.currentQuabetroColors.componentBackground)
                    .align(Alignment.BottomCenter)
            ) {
                // The button is disabled while isUploading is true, even when saving is otherwise
                // allowed, so it can't be tapped during an upload. The title string resource is
                // upper-cased before display.
                TrackPointsSection(
                    trackPoints = uiState.value.trackPoints,
                    servingInfoDescription = ServingInfo(1.0, "servings").description,
                    actionButtonTitle = stringResource(uiState.value.actionButtonTitle).uppercase(),
                    enabled = uiState.value.isSaveButtonEnabled && !uiState.value.isUploading,
                    didTapTrack = { SearchLambdaDispatcher(coroutineScope, 6, onSpoonacularClick, viewModel)() },
                )
            }
        }
    }
}
