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
import com.selrovan.compose.widgets.ActionRow
import com.evdanor.itb.business.ui.search.StateSetter
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import effects.dropShadow
import serving.ServingSheet
import app.points.ui.ServingState
import theme.LocalHealthiColors
import kotlinx.coroutines.CoroutineScope

/**
 * Body handed to the scaffold. It receives the scaffold's inner padding, and all dialog flags are
 * shared MutableStates owned by the caller.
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
        // Inner padding comes first so the extra 20dp is added below whatever the scaffold
        // reserves.
        val modifier = Modifier
            .padding(innerPadding)
            .padding(top = 20.dp)
        Box(modifier = modifier) {
            CreateFoodContent(
                state = uiState.value,
                viewModel = viewModel,
                onSuccess = { showServingDialog.value = true },
                onOverrideRequest = { showOverrideDialog.value = true }
            )
            // Bottom bar with a soft shadow above its rounded top corners.
            val shadowColor = LocalHealthiColors.current.shadow.copy(alpha = 0.3f)
            // Declared after the content in the same Box, so the bar draws over the bottom of the
            // content instead of pushing it up.
            Box(
                modifier = Modifier
                    .dropShadow(shadowColor, (-4).dp, 35.dp, 8.dp)
                    .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                    .background(LocalHealthiColors.current.background)
                    .align(Alignment.BottomCenter)
            ) {
                // The save button stays disabled while canSave is false.
                TrackPointsSection(
                    pointsText = uiState.value.pointsText,
                    servingDescription = uiState.value.servingInfo.description,
                    buttonText = stringResource(R.string.save).uppercase(),
                    enabled = uiState.value.canSave,
                    onClick = DeferredActionRunner(scope, viewModel, onAction, showConfirmSheet, showPicker, 0)
                )
            }

            // Each sheet below is drawn last so it sits on top, and it shows only while its flag
            // is true. Closing means setting the flag back to false.
            if (showServingDialog.value) {
                ServingSheet(
                    state = ServingState(
                        userLossPlan = uiState.value.userLossPlan,
                        useDecimals = uiState.value.useDecimals,
                        hasPro = null,
                        showErrorMessage = true,
                        serving = uiState.value.servingInfo
                    ),
                    functional = ChecklistPrefs(viewModel),
                    title = stringResource(R.string.save),
                    onDismiss = { showServingDialog.value = false },
                    onConfirm = DispatchLambda(3, viewModel, showServingDialog)
                )
            }

            if (showPicker.value) {
                EmptyMacrosContent(
                    remember { StateSetter(showPicker, 2) },
                    SearchLambdaDispatcher(scope, 2, viewModel, onAction)
                )
            }

            if (showOverrideDialog.value) {
                // Confirm and dismiss both just close the notice, so it carries no choice.
                ActionRow(
                    imageResId = R.drawable.avocado_chef,
                    title = R.string.override_bites,
                    message = R.string.override_bites_description,
                    buttonText = R.string.button_ok,
                    onConfirm = { showOverrideDialog.value = false },
                    onDismiss = { showOverrideDialog.value = false }
                )
            }
        }
    }
}
