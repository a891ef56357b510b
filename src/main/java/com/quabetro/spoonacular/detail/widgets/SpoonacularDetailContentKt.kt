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
import com.evdanor.itb.common.entities.ServingInfo
import com.quabetro.spoonacular.R
import com.quabetro.spoonacular.detail.viewmodels.SpoonacularDetailViewModel
import com.selrovan.compose.widgets.DualActionButton
import com.selrovan.compose.widgets.ImageAlertDialog
import com.selrovan.compose.widgets.ServingTrackButton
import com.selrovan.compose.widgets.transparentButton
import extensions.coloredShadow
import java.util.Locale
import mealplan.MealPlanState
import mealplan.MealPlanStateError
import mealplan.MealPlanStateSuccess
import app.points.ui.ServingSheetHost
import servingsheet.ServingSheetPage
import theme.LocalAppColors
import widgetmodels.DetailWidgetModels

@Composable
fun DetailContent(
  modifier: Modifier,
  widgetModels: DetailWidgetModels,
  viewModel: SpoonacularDetailViewModel,
  onSheetSelected: (AlertMessage) -> Unit,
  onServingsClick: () -> Unit,
  onUpgradeToProClicked: () -> Unit,
  onTrackSuccess: () -> Unit,
  onMealPlanActionFinished: () -> Unit,
  onRemoveRecipeClick: () -> Unit,
) {
  val context: Context = LocalContext.current
  val editEnabled: State<Boolean> = viewModel.getEditEnabled().collectAsState()
  val btnTextRes: State<Int> = viewModel.mealTypeState.collectAsState()
  val servingInfo: ServingInfo = viewModel.getServingInfo().collectAsState().value

  Box(
    modifier = modifier.background(color = LocalAppColors.current.background),
    contentAlignment = Alignment.BottomCenter,
  ) {
    LazyColumn {
      // editEnabled and btnTextRes are passed as State, not values, so the item content reads them
      // itself.
      detailItems(widgetModels, context, viewModel, editEnabled, onUpgradeToProClicked, onServingsClick, onSheetSelected, btnTextRes)
    }

    // The outer Box aligns children to BottomCenter, so this rounded panel overlays the bottom of
    // the scrolling list rather than following it.
    Box(
      modifier = Modifier
        .coloredShadow(LocalAppColors.current.shadow.copy(alpha = 0.3f), (-4).dp, 35.dp, 8.dp)
        .clip(shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
        .background(color = LocalAppColors.current.surface),
      contentAlignment = Alignment.TopStart,
    ) {
      val coroutineScope = rememberCoroutineScope()

      // The pro check reads editEnabled. When it is false, the action area only ever offers the
      // upgrade button, and the meal-plan state is not consulted.
      if (isProUser(editEnabled)) {
        val servingText: State<String> =
          viewModel.getServingText().collectAsState()
        val buttonText: State<Int> = viewModel.buttonTextState.collectAsState()
        when (val currentState: MealPlanState = viewModel.currentState) {
          is MealPlanStateSuccess -> {
            // In the success state, both buttons run a view-model action and then call
            // onMealPlanActionFinished. In the error state, they hand off straight to the caller's
            // callbacks.
            DetailActionButton(
              isProUser = currentState.isRemovable,
              textRes = buttonText.value,
              onClick = { com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(viewModelAction = 2, onFinish = onMealPlanActionFinished, viewModel) },
              onAction = { com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(viewModelAction = 0, onFinish = onMealPlanActionFinished, viewModel) },
            )
          }

          is MealPlanStateError -> {
            DetailActionButton(
              isProUser = currentState.isRemovable,
              textRes = buttonText.value,
              onClick = onRemoveRecipeClick,
              onAction = onTrackSuccess,
            )
          }

          else -> {
            ServingTrackButton(
              servingSelectedStateString = servingText.value,
              servingSizeString = servingInfo.descriptionWithFractions,
              buttonText = stringResource(id = buttonText.value).uppercase(Locale.ROOT),
              onClick = {
                com.quabetro.spoonacular.detail.widgets.LaunchViewModelAction(onFinish = onTrackSuccess, viewModelAction = 1, viewModel = viewModel)
              },
            )
          }
        }
      } else {
        transparentButton(
          modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .padding(all = 20.dp),
          widgetModifier = Modifier.fillMaxWidth(),
          buttonText = stringResource(id = R.string.upgrade_to_pro_now),
          onClick = onUpgradeToProClicked,
        )
      }
    }
  }
}

/**
 * Reading state.value inside composition subscribes the calling composable, so a change in
 * editEnabled recomposes the action area.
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
  // The start inset drops to 0 when isProUser is true. Otherwise it matches the 20dp end inset.
  // The 40dp bottom inset keeps the buttons off the screen edge.
  val start: Dp = (if (isProUser) 0.dp else 20.dp)
  DualActionButton(
    modifier = Modifier
      .padding(start = start, top = 20.dp, end = 20.dp, bottom = 40.dp),
    buttonText = stringResource(id = textRes).uppercase(locale = Locale.ROOT),
    isProUser = isProUser,
    onClick = onClick,
    onAction = { onAction() },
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
  // Only one sheet shows at a time. Every dismiss or confirm path resets this to NONE, which
  // renders nothing.
  var selectedSheet: AlertMessage by remember { mutableStateOf(AlertMessage.NONE) }
  val context = LocalContext.current

  // A constant key starts the toast collector once when the screen enters composition.
  // Recomposition does not restart it.
  LaunchedEffect(key1 = true) { ToastCollector(viewModel = viewModel, context = context) }
  val widgetModels: DetailWidgetModels? = viewModel.getWidgets().collectAsState().value
  val isLoading: Boolean = viewModel.getLoading().collectAsState().value

  // Until the widgets arrive, only a centred spinner shows, and no sheet or dialog can open.
  if (widgetModels != null) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
      DetailContent(
        modifier,
        widgetModels,
        viewModel,
        onSheetSelected = { selectedSheet = it },
        onServingsClick = { selectedSheet = AlertMessage.SERVING_SIZE },
        onUpgradeToProClicked,
        onTrackSuccess,
        onMealPlanActionFinished,
        onRemoveRecipeClicked,
      )
      when (selectedSheet) {
        AlertMessage.CALENDAR -> {
          // The sheet state is created inside this branch, so each opening of the calendar starts
          // from a fresh state.
          val sheetState = rememberModalBottomSheetState()
          ModalBottomSheet(
            onDismissRequest = { selectedSheet = AlertMessage.NONE },
            sheetState = sheetState,
            dragHandle = null,
          ) {
            MealPlanCalendarSheet(viewModel = viewModel, onDismiss = { selectedSheet = AlertMessage.NONE })
          }
        }

        AlertMessage.SERVING_SIZE -> {
          // Collecting here rebuilds the serving page whenever the view model publishes new
          // serving info while the sheet is open.
          val servingInfo: ServingInfo = viewModel.getServingInfo().collectAsState().value
          val page: ServingSheetPage = ServingSheetPage(
            viewModel.getTrackingType(),
            viewModel.isEditable(),
            null,
            servingInfo,
            8,
          )

          val currentState = viewModel.currentState
          // The confirm label reads "Save" in the meal-plan success state and "Done" in every
          // other state.
          val buttonText = stringResource(
            id = if (currentState is MealPlanStateSuccess)
              R.string.save
            else
              R.string.done,
          )
          ServingSheetHost(page,
            { ServingSelectedState -> viewModel.updateServing(ServingSelectedState) },
            buttonText,
            onClick = { selectedSheet = AlertMessage.NONE },
            onDismissRequest = { selectedSheet = AlertMessage.NONE },
          )
        }

        AlertMessage.NONE -> {
        }
      }

      // This dialog shows whenever the loading flag is true. Both of its buttons clear the flag
      // through dismissNoNutritionalData.
      if (isLoading) ImageAlertDialog(
        imageRes = R.drawable.img_avocado_doc,
        title = R.string.no_nutritional_data,
        message = R.string.no_nutritional_data_message,
        positiveActionText = R.string.button_ok,
        onPositiveClick = { viewModel.dismissNoNutritionalData() },
        onDismissRequest = { viewModel.dismissNoNutritionalData() },
      )
    }
  } else {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
      CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
  }
}
