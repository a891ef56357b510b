/*
 * Builds the create-recipe screen in Compose: a modal bottom sheet wraps a scaffold whose top bar
 * is the action column and whose body is the recipe content. The sheet and the body share one
 * selected-section state, the sheet state and a coroutine scope, and both read the view model's UI
 * state flow. A take-photo launcher and a gallery launcher are created here and handed only to the
 * sheet. Two boolean flows from the view model each raise an alert dialog, while RecipeImage draws
 * the photo or a placeholder with an add button and RecipeList lays out the form as a lazy column.
 */
package com.quabetro.search.createrecipe

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import camera.ClientConfigurator
import com.quabetro.search.R
import androidx.compose.material.Scaffold
import com.selrovan.compose.widgets.ActionDialog
import com.selrovan.compose.widgets.ImageWidgets

object CreateRecipeComposables {

    /**
     * Every handler parameter is passed through unchanged: the add, edit and prepare clicks go to
     * the sheet content, onBackPressed to the top bar, and the drop-down and recipe-action
     * handlers to the body; this function only wires state and launchers between them.
     */
    @Composable
    fun CreateRecipeScreen(
        viewModel: CreateRecipeProdViewModel,
        onAddMealClick: CreateRecipeClickAction,
        onEditMealClick: CreateRecipeClickAction,
        onPrepareClick: CreateRecipeClickAction,
        onDropDownClick: CreateRecipeActionHandler,
        onDropDownItemClick: RemoveIngredientActionHandler,
        onRecipeAction: QuitActionHandler,
        onBackPressed: CreateRecipeClickAction
    ) {
        // One bare Modifier instance is handed to both the scaffold and its content.
        val modifier: Modifier = Modifier
        // The State object itself is passed on rather than its value, so whoever reads it
        // recomposes when the flow emits.
        val state = viewModel.uiStateFlow.collectAsState()
        // Starts on SERVES; the same MutableState object goes to the sheet content (cast to
        // MutableState<RecipeSection>) and to the body, so a section written by one is what the
        // other reads.
        val selectedSection = remember { mutableStateOf<Any?>(RecipeSection.SERVES) }

        // skipHalfExpanded makes the sheet either fully open or hidden, and confirmValueChange
        // returning true accepts every state change.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { true },
            skipHalfExpanded = true
        )

        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // The result goes to field handler kind 0, and PermissionDeniedToast kind 0 is passed as
        // the second callback.
        val getTakePhotoLauncher = ClientConfigurator.rememberTakePhotoLauncher(
            CreateRecipeFieldHandler(viewModel, 0),
            PermissionDeniedToast(context, 0)
        )

        // GetContent opens a content picker and returns the chosen item's Uri, or null if the user
        // backs out; that result goes to field handler kind 1.
        val getGalleryPhotoLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.GetContent(),
                CreateRecipeFieldHandler(viewModel, 1)
            )

        // This is null when no keyboard controller is available; CreateRecipeContent receives it
        // force-unwrapped, so a null controller throws at that point.
        val focusManager = LocalSoftwareKeyboardController.current
        // With gestures disabled the sheet cannot be dragged open or shut and moves only when
        // sheetState is changed from code, which is why both lambdas receive sheetState and the
        // scope; FoodDetailUiState(...) builds an object that is then invoked with the sheet's
        // ColumnScope.
        ModalBottomSheetLayout(
            sheetContent = { FoodDetailUiState(
                selectedSection as MutableState<RecipeSection>,
                state,
                viewModel,
                scope,
                sheetState,
                onAddMealClick,
                onEditMealClick,
                onPrepareClick,
                getTakePhotoLauncher,
                getGalleryPhotoLauncher
            )(this) },
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            sheetShape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp),
            content = {
                // The scaffold's top bar is the screen's action column and its body the create-recipe content.
                Scaffold(
                    modifier = modifier,
                    topBar = { RecipeActionButtonColumn(onBackPressed) },
                    content = { padding ->
                        CreateRecipeContent(
                            modifier,
                            viewModel,
                            onDropDownClick,
                            onDropDownItemClick,
                            state,
                            focusManager!!,
                            scope,
                            selectedSection,
                            sheetState,
                            onRecipeAction
                        )(padding)
                    }
                )
            }
        )

        // Each dialog is composed only while its flow is true and disappears once it turns false;
        // the two checks are independent, so both dialogs can be up at once. Closing calls
        // ResetFlagAction kind 3 and the button kind 0.
        val isLoading by viewModel.isLoadingFlow.collectAsState()
        if (isLoading) {
            ActionDialog(
                imageRes = R.drawable.avocado_alert,
                titleRes = R.string.error_caps,
                textRes = R.string.same_recipe_added_message,
                buttonRes = R.string.button_ok,
                onClose = ResetFlagAction(viewModel, 3),
                onAction = ResetFlagAction(viewModel, 0),
            )
        }

        // Closing maps to ResetFlagAction kind 1 and the button to kind 2, separate from the other
        // dialog's kinds 3 and 0.
        val isSaving by viewModel.isSavingFlow.collectAsState()
        if (isSaving) {
            ActionDialog(
                imageRes = R.drawable.avocado_alert,
                titleRes = R.string.deep_recipe_title,
                textRes = R.string.deep_recipe_message,
                buttonRes = R.string.button_ok,
                onClose = ResetFlagAction(viewModel, 1),
                onAction = ResetFlagAction(viewModel, 2),
            )
        }
    }

    /**
     * With a photo the image itself is the tap target; without one, a transparent flat button over
     * the placeholder is. Either way a tap calls addImage.
     */
    @Composable
    fun RecipeImage(photo: RecipePathProvider?, addImage: SheetTypeSelectAction) {
        if (photo != null) {
            // The photo path, the placeholder drawable and crop scaling are handed to
            // loadCoilImage, at a fixed 200 dp height.
            ImageWidgets.loadCoilImage(
                Modifier
                    .height(200.dp)
                    .clickable {
                        addImage()
                    },
                photo.path,
                R.drawable.img_spoonacular_placeholder, ContentScale.Crop
            )
        } else {
            // The Box centres its children, so the button is drawn on top of the middle of the
            // placeholder image.
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(R.drawable.img_spoonacular_placeholder),
                    contentDescription = "Recipe Image placeholder",
                    modifier = Modifier.height(200.dp),
                    contentScale = ContentScale.Crop,
                )

                // A transparent background and zero elevation leave only the white icon and label
                // visible over the image.
                Button(
                    onClick = addImage,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    elevation = ButtonDefaults.elevation(0.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_camera),
                            contentDescription = "Create Recipe Camera Icon",
                            tint = colorResource(id = R.color.white)
                        )
                        Text(
                            text = "Add an Image",
                            color = colorResource(id = R.color.white)
                        )
                    }
                }
            }
        }
    }

    /**
     * No items are declared here: CreateRecipeListBuilder receives the state, the view model and
     * all seven handlers (onAddImageClick second, ahead of the model) plus a trailing 0, and
     * serves as the LazyColumn content, with 20 dp between items.
     */
    @Composable
    fun RecipeList(
        model: CreateRecipeProdViewModel,
        state: CreateRecipeState,
        onServesClick: SheetTypeSelectAction,
        onPrepTimeClick: SheetTypeSelectAction,
        onCookTimeClick: SheetTypeSelectAction,
        onCategoryClick: SheetTypeSelectAction,
        onAddImageClick: SheetTypeSelectAction,
        onDropDownClick: CreateRecipeActionHandler,
        onDropDownItemClick: RemoveIngredientActionHandler,
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = CreateRecipeListBuilder(
                state,
                onAddImageClick,
                model,
                onServesClick,
                onPrepTimeClick,
                onCookTimeClick,
                onCategoryClick,
                onDropDownClick,
                onDropDownItemClick,
                0
            ),
        )
    }
}
