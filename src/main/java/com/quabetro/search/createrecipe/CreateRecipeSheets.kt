/*
 * Chooses which bottom-sheet body to show for the recipe editor from a RecipeSection value, and
 * wires each body only to the callbacks it needs. The serving and time sections open picker
 * dialogs that share one dismiss handler. The ingredients and photo sections show inline option
 * rows. Callbacks that the current section does not use are ignored, so the caller can pass the
 * full set every time.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.ui.search.SearchLambdaDispatcher
import com.quabetro.search.R
import com.selrovan.compose.widgets.PhotoSourcePicker
import com.quabetro.search.createrecipe.SheetActionHandler
import com.quabetro.search.createrecipe.HideSheetAction
import com.quabetro.search.createrecipe.RecipeSection
import com.quabetro.search.createrecipe.servingsPickerDialog
import app.recipes.search.SearchOptionsBar

@Composable
fun RecipeSheet(
    type: RecipeSection,
    servings: Int?,
    onServingsSelected: FoodSelectionCallback,
    onPrepTimeSelected: SheetActionHandler,
    onCookTimeSelected: SheetActionHandler,
    onSearchClicked: SearchLambdaDispatcher,
    onSearchRecipesClicked: SearchLambdaDispatcher,
    onSearchRestaurantsClicked: SearchLambdaDispatcher,
    onTakePhotoClicked: SheetActionClickHandler,
    onSelectFromGalleryClicked: SheetActionClickHandler,
    onDismissSheet: HideSheetAction,
) {
    when (type) {
        RecipeSection.SERVES -> {
            // A null servings count falls back to 1, so the picker opens on a usable starting
            // value: null shows 1 and 4 shows 4.
            val initialServings = servings ?: 1

            servingsPickerDialog(
                servings = initialServings,
                dismiss = onDismissSheet,
                onSelectionSelected = onServingsSelected
            )

        }
        RecipeSection.PREP_TIME -> {

            // Prep time and cook time reuse the same dialog, which differs only in its title and
            // in which done callback receives the chosen time.
            TimePickerDialog(
                title = stringResource(R.string.prep_time_title),
                onDismiss = onDismissSheet,
                onDoneSelected = onPrepTimeSelected
            )

        }
        RecipeSection.COOK_TIME -> {
            TimePickerDialog(
                title = stringResource(R.string.cook_time_title),
                onDismiss = onDismissSheet,
                onDoneSelected = onCookTimeSelected
            )

        }
        RecipeSection.INGREDIENTS -> {
            // Each dispatcher is wrapped in a lambda that invokes it with no arguments.
            SearchOptionsBar(
                modifier = Modifier.padding(20.dp),
                onSearchClicked = { onSearchClicked() },
                onBrowseRecipesClicked = { onSearchRecipesClicked() },
                onBrowseRestaurantsClicked = { onSearchRestaurantsClicked() }
            )
        }
        RecipeSection.PHOTO -> {
            PhotoSourcePicker(
                modifier = Modifier.padding(20.dp),
                onTakePhotoClicked = onTakePhotoClicked,
                onSelectFromGalleryClicked = onSelectFromGalleryClicked
            )
        }
    }

}
