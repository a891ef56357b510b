/*
 * Renders the create-food screen inside a scaffold: the food form, a rounded bottom bar with the
 * track section and Save button, and up to three overlays drawn on top. Which overlays show
 * depends on MutableState<Boolean> flags that the caller owns, so each write here triggers
 * recomposition. The form's back callback raises the serving-sheet flag and its save callback
 * raises the override-dialog flag; the sheet and the dialog lower them again. The Save button and
 * the picker pass the view model, the coroutine scope and onAction on to helper objects instead of
 * acting directly.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.quabetro.search.R
import com.selrovan.compose.widgets.TrackPointsSection
import com.selrovan.compose.widgets.ActionDialog
import com.evdanor.itb.business.ui.search.StateSetter
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import app.shadow.dropShadow
import app.points.ui.ServingSheet
import app.points.ui.ServingState
import theme2.LocalQuabetroColors
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: every flag is a reference to state owned by the caller, so bodies
 * built with the same flags open and close the same overlays.
 */
private class CreateFoodScaffoldBody(
    private val viewModel: CreateFoodViewModel,
    private val uiState: State<CreateFoodViewState>,
    private val showServingDialog: MutableState<Boolean>,
    private val showOverrideDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onAction: (Any?) -> Unit,
    private val showConfirmSheet: MutableState<Boolean>,
    private val showPicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Inner padding is applied first, so the extra 20 dp at the top is added below the
        // scaffold's bars and does not replace them.
        val modifier = Modifier
            .padding(innerPadding)
            .padding(top = 20.dp)
        // Children of a Box are drawn in declaration order, so the bottom bar and any open overlay
        // sit above the form.
        Box(modifier = modifier) {
            CreateFoodScreens.CreateFoodContent(
                viewState = uiState.value,
                viewModel = viewModel,
                onBack = { showServingDialog.value = true },
                onSave = { showOverrideDialog.value = true }
            )
            // Bottom bar with a soft shadow above its rounded top corners.
            val shadowColor = LocalQuabetroColors.current.shadowColor.copy(alpha = 0.3f)
            // The clip comes after dropShadow, so it only shapes the background that follows it;
            // the bar is aligned to the bottom of the enclosing Box.
            Box(
                modifier = Modifier
                    .dropShadow(shadowColor.value, -4f, 35f, 8f)
                    .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                    .background(LocalQuabetroColors.current.viewBackground)
                    .align(Alignment.BottomCenter)
            ) {
                // Each tap builds a new DeferredActionRunner with the picker and confirm-sheet
                // flags and calls it at once, so nothing is kept between taps; the button is
                // disabled while isSaveButtonEnabled is false.
                TrackPointsSection(
                    trackPoints = uiState.value.trackPoints,
                    servingInfoDescription = uiState.value.trackServingInfo.description,
                    actionButtonTitle = stringResource(R.string.save).uppercase(),
                    enabled = uiState.value.isSaveButtonEnabled,
                    didTapTrack = { DeferredActionRunner(scope, viewModel, onAction, showConfirmSheet, showPicker, 0)() }
                )
            }

            if (showServingDialog.value) {
                ServingSheet(
                    state = ServingState(
                        lossPlan = uiState.value.userLossPlan,
                        isFixed = false,
                        isCustom = true,
                        servingInfo = uiState.value.trackServingInfo
                    ),
                    calculatePoints = PointsForServingSizeFunction(viewModel),
                    rightBtnTitle = stringResource(R.string.save),
                    onCancelTapped = { showServingDialog.value = false },
                    onDoneTapped = { DispatchLambda(3, viewModel, showServingDialog)(it) }
                )
            }

            if (showPicker.value) {
                // The remember call sits inside the if, so this StateSetter is dropped when the
                // picker closes and a new one is made the next time it opens.
                val setShowPicker = remember { StateSetter(showPicker as MutableState<Any?>, 2) }
                CreateFoodScreens.EmptyMacrosContent(
                    { setShowPicker(it) },
                    SearchLambdaDispatcher(scope, 2, viewModel, onAction)
                )
            }

            // Both the OK button and closing only lower the flag; the dialog triggers nothing
            // else.
            if (showOverrideDialog.value) {
                ActionDialog(
                    imageRes = R.drawable.avocado_chef,
                    titleRes = R.string.override_bites,
                    textRes = R.string.override_bites_description,
                    buttonRes = R.string.button_ok,
                    onAction = { showOverrideDialog.value = false },
                    onClose = { showOverrideDialog.value = false }
                )
            }
        }
    }
}
