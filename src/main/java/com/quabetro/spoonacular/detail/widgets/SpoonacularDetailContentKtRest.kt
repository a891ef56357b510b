// SpoonacularDetailContentKt's lines that wait for a class not in the build (verbatim): DetailScreen's serving-size sheet,
// app/points/ui/ServingSheetHost.kt's ServingSheet (out with the oldfood part: its DiaryEntry, PointsScreens,
// CreateFoodComposables2 and PointsCalculatorScreen stand nowhere or are out). It moves back into
// SpoonacularDetailContentKt.kt when ServingSheet builds, as ServingSheet(page, PointsServingFunction(viewModel),
// buttonText, onCancelTapped = { selectedSheet = BottomSheetContent.NONE }, onDoneTapped = { ServingSelectedState ->
// viewModel.setServingInfo(ServingSelectedState.getServingInfo()); selectedSheet = BottomSheetContent.NONE }).
// Not compiled (sources-out.txt). Imports these lines add:
// import app.points.ui.ServingSheetHost

// In DetailScreen, the SERVING_SIZE branch, after val buttonText = stringResource(...):
          ServingSheetHost(page,
            { ServingSelectedState -> viewModel.updateServing(ServingSelectedState) },
            buttonText,
            onClick = { selectedSheet = AlertMessage.NONE },
            onDismissRequest = { selectedSheet = AlertMessage.NONE },
          )
