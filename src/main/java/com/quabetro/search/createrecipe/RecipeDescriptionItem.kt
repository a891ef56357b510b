/*
 * Draws the recipe description input as a character-counting text field that shows the state's
 * current description and sends each edit to the view model through field handler kind 4.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import app.forms.CharCountTextField

/**
 * Content for one LazyColumn item: the recipe description field.
 */
class RecipeDescriptionItem(
    private val state: CreateRecipeState,
    private val viewModel: CreateRecipeProdViewModel
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // ImeAction.Next shows a Next key on the keyboard; no keyboard actions are passed here, so
        // what pressing it does is left to CharCountTextField.
        CharCountTextField(
            modifier = Modifier.padding(horizontal = 20.dp),
            title = stringResource(id = R.string.description),
            value = state.description,
            hint = stringResource(id = R.string.tap_to_add_recipe_description),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            ),
            onTextChanged = CreateRecipeFieldHandler(viewModel, 4)
        )
    }
}
