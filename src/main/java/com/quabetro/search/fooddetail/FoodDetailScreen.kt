/*
 * Renders the food detail screen: a scrolling list of food content with a bottom panel whose
 * primary button runs a track action, plus a delete button when editing from a meal plan.
 * FoodDetailScreen owns a PickerTarget state that the body's callbacks set to open a calendar
 * sheet or a serving-size sheet, and each sheet sets it back to NONE when closed. UI state comes
 * from the view model's uiState flow, and string events from its eventFlow are shown as toasts.
 * The body holds a nullable AlertData state that it hands to the track action; while that state is
 * shown, an upgrade dialog appears whose Ok button builds a tracking request directly.
 */
package com.quabetro.search.fooddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import com.selrovan.compose.widgets.servingsSection
import com.selrovan.compose.widgets.TrackPointsSection
import app.shadow.dropShadow
import android.widget.Toast
import com.selrovan.compose.widgets.calendar.showDatePickerDialogHost
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.points.ui.ServingSheet
import app.points.ui.ServingState
import theme2.LocalQuabetroColors

/**
 * Lays out the list and the bottom action panel in one Box, drawing the panel and the optional
 * dialog over the list; it never shows pickers itself and only reports requests through
 * onShowBottomSheet and onShowDialog.
 */
@Composable
fun FoodDetailBody(
    modifier: Modifier,
    model: FoodDetailViewModel,
    onShowBottomSheet: () -> Unit,
    onShowDialog: () -> Unit,
    onTrackSuccess: (ITBoost) -> Unit,
    onRemoveFromMealPlan: () -> Unit,
    onFixFoodClicked: () -> Unit,
    onUpgradeProClicked: () -> Unit,
    entrySourceInput: String?,
    updateFoodInput: String?,
) {
    // Kept as the State object as well as delegated, so the same holder can be passed to
    // TrackFoodAction and also read and reset here.
    val showAlertDialogState = remember { mutableStateOf<AlertData?>(null) }
    var showAlertDialog by showAlertDialogState

    Box(
        modifier = modifier.fillMaxHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The State holder goes to addFoodDetailContent, while the delegated value feeds the
        // bottom panel and the dialog's request.
        val uiStateHolder = model.uiState.collectAsState()
        val uiState by uiStateHolder

        // The 140 dp bottom padding gives the last rows room to scroll up from under the panel
        // aligned to the bottom of this Box.
        LazyColumn(
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 140.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            addFoodDetailContent(
                model = model,
                uiState = uiStateHolder,
                onShowBottomSheet = onShowBottomSheet,
                onShowDialog = onShowDialog,
                onUpgradeProClicked = onUpgradeProClicked
            )
        }

        // Declared after the list, so it is drawn over the list at the bottom edge, with only its
        // top corners rounded.
        Box(
            modifier = Modifier
                .dropShadow(
                    LocalQuabetroColors.current.shadowColor.copy(alpha = 0.3f).value,
                    -4f,
                    35f,
                    8f
                )
                .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                .background(LocalQuabetroColors.current.componentBackground)
                .align(Alignment.BottomCenter)
        ) {
            // This scope is cancelled when the panel leaves composition, which also ends any
            // delete job still running.
            val coroutineScope = rememberCoroutineScope()

            // Both branches below call this runner from their primary button, so tracking behaves
            // the same whether or not the flow edits a meal plan entry.
            val primaryActionRunner = PrimaryActionRunner(TrackFoodAction(
                coroutineScope,
                model,
                onTrackSuccess,
                entrySourceInput,
                updateFoodInput,
                showAlertDialogState
            ), 0)

            // Only the edit-from-meal-plan flow gets the section with a delete button; every other
            // flow gets the plain track section.
            if (model.flow is FoodDetailFlow.EditFromMealPlan) {
                servingsSection(
                    modifier = Modifier.padding(bottom = 40.dp),
                    amountText = uiState.trackPoints,
                    forServings = uiState.trackServingInfo.description,
                    primaryButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
                    shouldShowDeleteButton = true,
                    onDeleteClicked = {
                        coroutineScope.launch {
                            // The callback runs only after the removal (the view model's loadFood in
                            // this flow) returns; if it throws, onRemoveFromMealPlan is never called.
                            RemoveFromMealPlanJob(model, onRemoveFromMealPlan).execute()
                        }
                    },
                    onPrimaryButtonClicked = { primaryActionRunner() }
                )
            } else {
                TrackPointsSection(
                    trackPoints = uiState.trackPoints,
                    servingInfoDescription = uiState.trackServingInfo.description,
                    actionButtonTitle = stringResource(uiState.actionButtonTitle).uppercase(),
                    didTapTrack = { primaryActionRunner() }
                )
            }
        }

        // A separate scope used by the dialog's Ok button to build and send its request.
        val scope = rememberCoroutineScope()

        // A null state and a state with isShown false both keep the dialog hidden; dismissing it
        // outside its buttons resets the state to null.
        if (showAlertDialog?.isShown == true) {
            AlertDialog(
                onDismissRequest = { showAlertDialog = null },
                confirmButton = {
                    TextButton(onClick = onFixFoodClicked) {
                        Text(text = "Fix")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            scope.launch {
                                // Maps the raw name to an EntrySource by enum name: null falls
                                // back to SEARCH, and so does a name with no matching constant,
                                // such as "abc", because valueOf throws and runCatching catches
                                // it.
                                val entrySource = entrySourceInput?.let {
                                    runCatching {
                                        EntrySource.valueOf(it)
                                    }.getOrElse {
                                        EntrySource.SEARCH
                                    }
                                } ?: EntrySource.SEARCH
                                // The id falls back to an empty string when the food has not
                                // loaded, and the request uses one unit of the view model's
                                // highestQuantityServingSize.
                                val request = Request.create(
                                    originType = OriginType.FOOD,
                                    id = uiState.foodModel?.food?.id.orEmpty(),
                                    entrySource = entrySource,
                                    itemCreationSource = if (updateFoodInput == null) {
                                        // Only whether updateFoodInput is null matters here; its
                                        // text is never read.
                                        ItemCreationSource.NEW
                                    } else {
                                        ItemCreationSource.EDIT_AND_SAVE
                                    },
                                    quantity = 1.0,
                                    servingSize = model.highestQuantityServingSize,
                                    itemSource = TrackItemSource.FOOD_V2,
                                    proxyServing = null
                                )
                                // Hands the built request's data to the same callback the track
                                // action receives.
                                onTrackSuccess(request.data)
                            }
                        }
                    ) {
                        Text(text = "Ok")
                    }
                },
                title = {
                    Text(text = "You need to upgrade to Pro to break down food")
                },
                text = {
                    Text(text = "Upgrade now to get access to the most ingredients, all calculation settings, AI Coach, and more.")
                }
            )
        }
    }
}

/**
 * Hosts FoodDetailBody and the pickers it asks for, sends the view model's string events to toasts
 * and passes the pickers' results back into the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FoodDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: FoodDetailViewModel,
    onTrackSuccess: (ITBoost) -> Unit,
    onRemoveFromMealPlan: () -> Unit,
    onFixFoodClicked: () -> Unit,
    onUpgradeProClicked: () -> Unit,
    entrySourceInput: String? = null,
    updateFoodInput: String? = null
) {
    // Selects which sheet is open, so at most one is shown at a time; every close path sets it
    // back to NONE.
    var target by remember { mutableStateOf(PickerTarget.NONE) }
    val context = LocalContext.current
    // The constant key starts collection once when the screen enters composition and keeps it
    // running until the screen leaves.
    LaunchedEffect(true) {
        viewModel.eventFlow.collectLatest {
            when (it) {
                // The view model's messages are its strings.
                is String -> {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }

                else -> {
                    // Other events are received but have no effect on this screen.
                    Unit
                }
            }
        }
    }

    // The sheets are composed after the body in this Box, so they are drawn above it.
    Box {

        FoodDetailBody(
            modifier = modifier.background(LocalQuabetroColors.current.viewBackground),
            model = viewModel,
            onShowBottomSheet = { target = PickerTarget.SERVING_SIZE },
            onShowDialog = { target = PickerTarget.CALENDAR },
            onTrackSuccess = onTrackSuccess,
            onRemoveFromMealPlan = onRemoveFromMealPlan,
            onFixFoodClicked = onFixFoodClicked,
            onUpgradeProClicked = onUpgradeProClicked,
            entrySourceInput = entrySourceInput,
            updateFoodInput = updateFoodInput
        )

        when (target) {
            PickerTarget.NONE -> Unit
            PickerTarget.CALENDAR -> {
                // Created inside this branch, so the sheet state is remembered only while the
                // calendar is open and starts fresh each time it opens.
                val sheetState = rememberModalBottomSheetState()
                ModalBottomSheet(
                    sheetState = sheetState,
                    onDismissRequest = { target = PickerTarget.NONE },
                    content = {
                        showDatePickerDialogHost(
                            null,
                            { LocalDate.now() },
                            { target = PickerTarget.NONE },
                            {
                                // The picked value is cast to LocalDate before it reaches setDate,
                                // and the sheet closes only after the date is set.
                                viewModel.setDate(it as LocalDate)
                                target = PickerTarget.NONE
                            }
                        )
                    }
                )
            }

            PickerTarget.SERVING_SIZE -> {
                // Collected again here so the serving sheet follows the latest food, plan and
                // serving info.
                val s by viewModel.uiState.collectAsState()
                // If the food has not loaded yet, nothing is drawn but target stays SERVING_SIZE,
                // so the sheet appears as soon as the food arrives.
                s.foodModel?.food?.let { food ->
                    val state =
                        ServingState(
                            s.userLossPlan,
                            s.useDecimals,
                            food,
                            food.isCustomFood(),
                            s.trackServingInfo
                        )
                    // Shows Save for both meal plan flows and Done for every other flow; Done
                    // first stores the chosen serving and then closes the sheet.
                    ServingSheet(
                        state = state,
                        calculatePoints = PointsForServingSizeRef(viewModel),
                        rightBtnTitle = stringResource(
                            id = when (viewModel.flow) {
                                is FoodDetailFlow.AddToMealPlan -> R.string.save
                                is FoodDetailFlow.EditFromMealPlan -> R.string.save
                                else -> R.string.done
                            },
                        ),
                        onCancelTapped = { target = PickerTarget.NONE },
                        onDoneTapped = {
                            viewModel.setServing(it)
                            target = PickerTarget.NONE
                        }
                    )
                }
            }
        }
    }
}
