/*
 * Renders the food description field of the create-food form as one lazy list item with a
 * character counter, showing the current view state's description.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.forms.CharCountTextField
import com.quabetro.search.R

class DescriptionFieldItem(
    private val viewState: CreateFoodViewState,
    private val viewModel: CreateFoodViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Each edit goes through a kind-1 updater, which copies the captured view state with the
        // new description and passes it to the view model.
        CharCountTextField(
            title = stringResource(R.string.description),
            value = viewState.description,
            hint = stringResource(R.string.tap_to_add_food_description),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onTextChanged =
                ViewStateUpdater(
                    viewModel,
                    viewState,
                    kind = 1,
                )::invoke,
        )
    }
}
