/*
 * Renders a recipe detail screen. DetailScreen waits for the view model's widgets, showing a
 * centered spinner while they are null, then shows DetailContent with an optional bottom sheet and
 * dialog drawn over it. DetailContent stacks a lazy list of recipe sections under a rounded bottom
 * panel whose content depends on editEnabled and the view model's actionState. selectedSheet, held
 * in DetailScreen, is the UI state shared downward: DetailContent's callbacks set it, and each
 * sheet resets it to NONE when it closes. Button taps either go straight to the caller's callbacks
 * or run through LaunchViewModelAction with a coroutine scope remembered inside the panel.
 */
@file:JvmName("SpoonacularDetailContentKt")

package com.quabetro.spoonacular.detail.widgets

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.selrovan.compose.widgets.ActionDialog
import com.selrovan.compose.widgets.ButtonWidgets
import com.selrovan.compose.widgets.TrackPointsSection
import com.selrovan.compose.widgets.servingsSection
import app.shadow.dropShadow
import java.util.Locale
import actionstate.MealPlanState
import app.points.ui.ServingSheet
import app.points.ui.ServingState
import theme2.LocalQuabetroColors as LocalAppColors
import recipemodel.RecipeUiModel

@Composable
fun DetailContent(
  modifier: Modifier,
  widgetModels: RecipeUiModel,
  viewModel: SpoonacularDetailViewModel,
  onSheetSelected: (Any?) -> Unit,
  onServingsClick: () -> Unit,
  onUpgradeToProClicked: () -> Unit,
  onTrackSuccess: () -> Unit,
  onMealPlanActionFinished: () -> Unit,
  onRemoveRecipeClick: () -> Unit,
) {
  val context: Context = LocalContext.current
  // Collected as State objects rather than plain values, so editEnabled and the meal type can be
  // handed to the list builder and read there.
  val editEnabled: State<Boolean> = viewModel.editEnabled.collectAsState()
  val btnTextRes: State<MealType> = viewModel.mealTypeState.collectAsState()
  // Reading .value here subscribes this composable, so it recomposes whenever the serving info
  // changes.
  val servingInfo: ServingInfo = viewModel.getServingInfo().collectAsState().value

  // BottomCenter alignment places the action panel over the bottom of the list instead of below
  // it.
  Box(
    modifier = modifier.background(color = LocalAppColors.current.viewBackground),
    contentAlignment = Alignment.BottomCenter,
  ) {
    LazyColumn {
      // The builder is applied to this LazyListScope, so the sections it adds become the column's
      // items.
      LazyListContentBuilder(widgetModels, context, viewModel, editEnabled, onUpgradeToProClicked, onServingsClick, onSheetSelected, btnTextRes).invoke(this)
    }

    // The shadow is applied before the clip, and only the top corners are rounded.
    Box(
      modifier = Modifier
        .dropShadow(LocalAppColors.current.shadowColor.copy(alpha = 0.3f).value, -4f, 35f, 8f)
        .clip(shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
        .background(color = LocalAppColors.current.componentBackground),
      contentAlignment = Alignment.TopStart,
    ) {
      // The scope is created inside the panel, so coroutines launched by the button callbacks are
      // cancelled when the panel leaves composition.
      val coroutineScope = rememberCoroutineScope()

      // When editEnabled is false, the whole panel becomes the upgrade button and the action-state
      // branches are skipped.
      if (isProUser(editEnabled)) {
        val servingText: State<String> =
          viewModel.servingText.collectAsState()
        val buttonText: State<Int> = viewModel.buttonText.collectAsState()
        // Success and Error use the same servings button with different handlers; any other state
        // shows the track section.
        when (val currentState: MealPlanState = viewModel.actionState) {
          is MealPlanState.Success -> {
            DetailActionButton(
              isProUser = currentState.isEdit,
              textRes = buttonText.value,
              onClick = { com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(coroutineScope, viewModel, onMealPlanActionFinished, 2)() },
              onAction = { com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(coroutineScope, viewModel, onMealPlanActionFinished, 0)() },
            )
          }

          is MealPlanState.Error -> {
            DetailActionButton(
              isProUser = currentState.isEdit,
              textRes = buttonText.value,
              onClick = onRemoveRecipeClick,
              onAction = onTrackSuccess,
            )
          }

          else -> {
            TrackPointsSection(
              trackPoints = servingText.value,
              servingInfoDescription = servingInfo.descriptionWithFractions,
              actionButtonTitle = stringResource(id = buttonText.value).uppercase(Locale.ROOT),
              didTapTrack = {
                com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(coroutineScope, viewModel, onTrackSuccess, 1)()
              },
            )
          }
        }
      } else {
        ButtonWidgets.transparentButton(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .padding(all = 20.dp),
          labelModifier = Modifier.fillMaxWidth(),
          title = stringResource(id = R.string.upgrade_to_pro_now),
          onClick = onUpgradeToProClicked,
        )
      }
    }
  }
}

/**
 * Reads state.value at call time, so when called during composition it makes the caller recompose
 * whenever the flag changes.
 */
fun isProUser(state: State<Boolean>): Boolean {
  val isProUser: Boolean = state.value
  return isProUser
}

@Composable
fun DetailActionButton(
  isProUser: Boolean,
  @StringRes textRes: Int,
  onClick: () -> Unit,
  onAction: () -> Unit,
) {
  // isProUser receives the state's isEdit flag. For example, true gives 0dp start padding and
  // shows the delete button, and false gives 20dp with no delete button.
  val start: Dp = (if (isProUser) 0.dp else 20.dp)
  servingsSection(
    modifier = Modifier
      .padding(start = start, top = 20.dp, end = 20.dp, bottom = 40.dp),
    primaryButtonTitle = stringResource(id = textRes).uppercase(locale = Locale.ROOT),
    shouldShowDeleteButton = isProUser,
    onDeleteClicked = onClick,
    onPrimaryButtonClicked = { onAction() },
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(
  viewModel: SpoonacularDetailViewModel,
  onUpgradeToProClicked: () -> Unit,
  onTrackSuccess: () -> Unit,
  onMealPlanActionFinished: () -> Unit,
  onRemoveRecipeClicked: () -> Unit,
) {
  val modifier: Modifier = Modifier
  // Remembered here, above DetailContent, so one sheet selection survives recompositions and is
  // shared by the content callbacks and the sheets.
  var selectedSheet: BottomSheetContent by remember { mutableStateOf(BottomSheetContent.NONE) }
  val context = LocalContext.current

  // key1 = true never changes, so the collector starts once when the screen enters composition and
  // is cancelled when it leaves.
  LaunchedEffect(key1 = true) { ToastCollector(viewModel = viewModel, context = context) }
  // The UI model is rebuilt on every recomposition from the latest widgets, trackingType and
  // isEditable, and stays null until widgets emits a value.
  val widgetModels: RecipeUiModel? = viewModel.widgets.collectAsState().value?.let { RecipeUiModel(it, viewModel.trackingType, viewModel.isEditable) }
  val isLoading: Boolean = viewModel.loading.collectAsState().value

  if (widgetModels != null) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
      DetailContent(
        modifier,
        widgetModels,
        viewModel,
        onSheetSelected = { selectedSheet = it as BottomSheetContent },
        onServingsClick = { selectedSheet = BottomSheetContent.SERVING_SIZE },
        onUpgradeToProClicked,
        onTrackSuccess,
        onMealPlanActionFinished,
        onRemoveRecipeClicked,
      )
      // Sheets are composed after DetailContent in the same Box, so they draw above it.
      when (selectedSheet) {
        BottomSheetContent.CALENDAR -> {
          val sheetState = rememberModalBottomSheetState()
          ModalBottomSheet(
            onDismissRequest = { selectedSheet = BottomSheetContent.NONE },
            sheetState = sheetState,
            dragHandle = null,
          ) {
            // The calendar sheet is closed both by swiping it away (onDismissRequest) and by its
            // own onDismiss.
            MealPlanCalendarSheet(viewModel = viewModel, onDismiss = { selectedSheet = BottomSheetContent.NONE })
          }
        }

        BottomSheetContent.SERVING_SIZE -> {
          val servingInfo: ServingInfo = viewModel.getServingInfo().collectAsState().value
          // Builds the sheet's state from the current serving info, with the third and fourth
          // arguments fixed at null and false.
          val page: ServingState = ServingState(
            viewModel.trackingType,
            viewModel.isEditable,
            null,
            false,
            servingInfo,
          )

          val currentState = viewModel.actionState
          // The confirm label is "save" when the action state is Success and "done" in every other
          // state.
          val buttonText = stringResource(
            id = if (currentState is MealPlanState.Success)
              R.string.save
            else
              R.string.done,
          )
          ServingSheet(page,
            PointsServingFunction(viewModel),
            buttonText,
            onCancelTapped = { selectedSheet = BottomSheetContent.NONE },
            onDoneTapped = { ServingSelectedState -> viewModel.setServingInfo(ServingSelectedState); selectedSheet = BottomSheetContent.NONE },
          )
        }

        BottomSheetContent.NONE -> {
        }
      }

      // The dialog is shown while loading is true, and both of its buttons call
      // dismissNoNutritionalData.
      if (isLoading) ActionDialog(
        imageRes = R.drawable.img_avocado_doc,
        titleRes = R.string.no_nutritional_data,
        textRes = R.string.no_nutritional_data_message,
        buttonRes = R.string.button_ok,
        onAction = { viewModel.dismissNoNutritionalData() },
        onClose = { viewModel.dismissNoNutritionalData() },
      )
    }
  } else {
    // Shown only while widgets is null; none of the callbacks or sheets are composed in this
    // state.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }
}
