/*
 * Draws the recipe detail screen from the view model's state flow: a lazy list of recipe content,
 * or a centred spinner until a model is set, under a rounded bottom panel holding the action
 * buttons. The panel's buttons depend on whether the user is pro and on which RecipeDetailFlow the
 * view model holds. Each button runs its action through RecipeDetailActionLauncher on a coroutine
 * scope tied to the composition. A remembered alertMessage state, changed through
 * StateSetterAction callbacks, chooses which modal sheet is shown, if any.
 */
@file:JvmName("RecipeDetailContentKt")

package com.quabetro.search.recipedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.points.ui.ServingSheet
import app.points.ui.ServingState
import app.shadow.dropShadow
import com.evdanor.itb.business.ui.search.LazyListContentBuilder
import com.evdanor.itb.common.db.enums.MealPlan2 as MealPlan
import com.quabetro.search.createfood.CreateFoodComposables2
import com.quabetro.search.createfood.StateSetterAction
import com.selrovan.compose.R
import com.selrovan.compose.widgets.TrackPointsSection
import com.selrovan.compose.widgets.servingsSection
import com.selrovan.compose.widgets.ButtonWidgets.transparentButton
import com.quabetro.spoonacular.detail.widgets.PreviewLambda
import theme2.QuabetroTheme
import theme2.ThemeDefaults

/**
 * Shows the recipe content once the state holds a model, otherwise a loading spinner.
 */
@Composable
fun recipeDetailList(
    viewModel: RecipeDetailViewModel,
    onMainActionDone: () -> Unit,
    onRemoveActionDone: () -> Unit,
    onIngredientClicked: (item: Any?) -> Unit
) {
    val context = LocalContext.current
    // The State object itself, not just its value, goes into LazyListContentBuilder, so the list
    // content can read later states as the flow emits them.
    val uiState = viewModel.stateFlow.collectAsState()
    val model = uiState.value.model
    // model stays null until a state with one is published, for example by loadRecipe, so the
    // spinner covers the loading gap.
    if (model != null) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = LazyListContentBuilder(model, context, viewModel, onMainActionDone, onRemoveActionDone, uiState, onIngredientClicked)
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.Center),
                color = ThemeDefaults.buttonBackground,
            )
        }
    }
}

/**
 * Stacks the list and a bottom action panel, then overlays a modal sheet chosen by alertMessage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun recipeDetailScreen(
    viewModel: RecipeDetailViewModel,
    onMainActionDone: () -> Unit,
    onRemoveActionDone: () -> Unit,
    onIngredientClicked: (item: Any?) -> Unit
) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts at NONE, so no sheet shows on first draw; the callbacks below replace it with another
    // RecipeDetailTarget.
    val alertMessage = remember { mutableStateOf<Any?>(RecipeDetailTarget.NONE) }

    // Basic screen structure with a bottom action section
    Box(
        modifier = Modifier
            .background(QuabetroTheme.LocalQuabetroColors.current.viewBackground),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The main recipe detail list
        val uiState by viewModel.stateFlow.collectAsState()
        // The list does not get the caller's done callbacks; it gets remembered StateSetterAction
        // callbacks on alertMessage (codes 11 and 14), so list actions can open a sheet, and
        // remember keeps the same callback objects across recompositions.
        recipeDetailList(
            viewModel = viewModel,
            onMainActionDone = remember { StateSetterAction(alertMessage, 11) },
            onRemoveActionDone = remember { StateSetterAction(alertMessage, 14) },
            onIngredientClicked = onIngredientClicked
        )

        // The bottom action box with shadow/background
        Box(
            modifier = Modifier
                .dropShadow(
                    color = QuabetroTheme.LocalQuabetroColors.current.shadowColor.copy(alpha = 0.3f).value,
                    offsetY = -4f,
                    cornerRadius = 35f,
                    blurRadius = 35f
                )
                .clip(
                    RoundedCornerShape(
                        topStart = 35.dp,
                        topEnd = 35.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(QuabetroTheme.LocalQuabetroColors.current.componentBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Pro vs. Upgrade logic
            if (uiState.isPro) {
                // Which flow are we in?
                when (val flow = viewModel.flow) {
                    is RecipeDetailFlow.MealPlanEdit -> {
                        // When editing a meal plan, the delete button is always shown and the
                        // start padding is zero.
                        servingsSection(
                            modifier = Modifier
                                .padding(start = 0.dp, top = 20.dp, end = 20.dp, bottom = 40.dp),
                            primaryButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
                            shouldShowDeleteButton = true,
                            onDeleteClicked = RecipeDetailActionLauncher(coroutineScope, viewModel, onRemoveActionDone, 0),
                            onPrimaryButtonClicked = RecipeDetailActionLauncher(coroutineScope, viewModel, onMainActionDone, 1),
                        )
                    }
                    is RecipeDetailFlow.ModifyCustomRecipe -> {
                        // isEditing both shows the delete button and drops the start padding; when
                        // not editing, the start padding is 20.dp and only the primary button is
                        // offered.
                        val isEditing = flow.isEditing
                        servingsSection(
                            modifier = Modifier.padding(
                                start = if (isEditing) 0.dp else 20.dp,
                                top = 20.dp,
                                end = 20.dp,
                                bottom = 40.dp
                            ),
                            primaryButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
                            shouldShowDeleteButton = isEditing,
                            onDeleteClicked = RecipeDetailActionLauncher(coroutineScope, viewModel, onRemoveActionDone, 2),
                            onPrimaryButtonClicked = RecipeDetailActionLauncher(coroutineScope, viewModel, onMainActionDone, 3),
                        )
                    }
                    else -> {
                        // Default: track button
                        TrackPointsSection(
                            trackPoints = uiState.trackPoints,
                            servingInfoDescription = uiState.trackServingInfo.descriptionWithFractions,
                            actionButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
                            didTapTrack = RecipeDetailActionLauncher(coroutineScope, viewModel, onMainActionDone, 4),
                        )
                    }
                }
            } else {
                // If the user is NOT pro, show an upgrade button
                transparentButton(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 50.dp)
                        .padding(20.dp),
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.upgrade_to_pro_now),
                    PreviewLambda(22)
                )
            }
        }

        // Depending on the alertMessage, show a modal bottom sheet
        when (alertMessage.value) {
            // Each branch is composed only while alertMessage holds its value, so setting it back
            // to NONE from a sheet callback removes the sheet.
            RecipeDetailTarget.CALENDAR -> {
                // This sheet state is remembered only while the calendar branch stays in
                // composition, so it restarts each time the sheet opens.
                val sheetState = rememberModalBottomSheetState()
                ModalBottomSheet(
                    onDismissRequest = remember { StateSetterAction(alertMessage, 12) },
                    sheetState = sheetState,
                    content = {
                        CreateFoodComposables2(3, alertMessage, viewModel).invoke(this, currentComposer, 0)
                    }
                )
            }
            // The serving sheet reads trackServingInfo from a second collection of the same state
            // flow, so it shows the serving currently being tracked.
            RecipeDetailTarget.SERVING_SIZE -> {
                val servingUiState by viewModel.stateFlow.collectAsState()
                // Before a model is loaded, the sheet falls back to MealPlan.CALORIE_COMMAND and
                // isFixed false.
                ServingSheet(
                    state = ServingState(
                        lossPlan = uiState.model?.mealPlan ?: MealPlan.CALORIE_COMMAND,
                        isFixed = uiState.model?.shouldUseDecimals ?: false,
                        isCustom = false,
                        servingInfo = servingUiState.trackServingInfo
                    ),
                    calculatePoints = PointsForServingSizeReference(viewModel),
                    rightBtnTitle = stringResource(
                        id = when (viewModel.flow) {
                            is RecipeDetailFlow.MealPlanEdit -> com.quabetro.search.R.string.save
                            is RecipeDetailFlow.ModifyCustomRecipe -> com.quabetro.search.R.string.done
                            else -> com.quabetro.search.R.string.done
                        }
                    ),
                    onCancelTapped = remember { StateSetterAction(alertMessage, 13) },
                    onDoneTapped = BottomSheetCallback(viewModel, alertMessage as androidx.compose.runtime.MutableState<RecipeDetailTarget>, 0)
                )

            }
            // NONE composes no sheet.
            RecipeDetailTarget.NONE -> { /* Do nothing */ }
        }
    }
}
