/*
 * Shows the recipe notes field as a lazy list item. It reads the current notes from
 * CreateRecipeState and passes every edit to a handler built from the view model.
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
import app.forms.CharCountTextField
import com.quabetro.search.R

/**
 * Both the state and the view model are fixed at construction. A new state therefore needs a new
 * NotesItem.
 */
class NotesItem(
    private val uiState: CreateRecipeState,
    private val viewModel: CreateRecipeProdViewModel,
) {
    @Composable
    @Suppress("FunctionNaming")
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The handler is created again on every recomposition and is given the view model and the
        // constant 2.
        val onValueChange = CreateRecipeFieldHandler(viewModel, 2)

        // ImeAction.Next gives the keyboard a next-field action instead of done.
        CharCountTextField(
            modifier = Modifier.padding(horizontal = 20.dp),
            title = stringResource(R.string.notes),
            value = uiState.notes,
            hint = stringResource(R.string.tap_to_add_notes),
            onTextChanged = onValueChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
    }
}
