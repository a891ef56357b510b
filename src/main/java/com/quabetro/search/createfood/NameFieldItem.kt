/*
 * Renders the required food name field of the create-food form as one lazy list item, showing the
 * current view state's name.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.forms.LabeledTextField
import com.quabetro.search.R

class NameFieldItem(
    private val viewState: CreateFoodViewState,
    private val viewModel: CreateFoodViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Each edit goes through a kind-0 updater, so the text replaces only the name in a copy of
        // the captured state, and Next moves focus onward.
        LabeledTextField(
            title = stringResource(R.string.name_required_title),
            value = viewState.name,
            hint = stringResource(R.string.tap_to_add_food_name),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onTextChanged =
                ViewStateUpdater(
                    viewModel,
                    viewState,
                    kind = 0,
                )::invoke,
        )
    }
}
