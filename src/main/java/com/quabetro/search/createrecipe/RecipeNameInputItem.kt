/*
 * Shows the recipe-name text field as a lazy-list item. It is filled from uiState.name, uses
 * localized title and hint strings, and hands edits to a CreateRecipeFieldHandler built with the
 * view model and 3.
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
import app.forms.LabeledTextField

internal class RecipeNameInputItem(
    private val uiState: CreateRecipeState,
    private val viewModel: CreateRecipeProdViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LabeledTextField(
            Modifier.padding(horizontal = 20.dp),
            stringResource(R.string.name_required_title),
            uiState.name,
            stringResource(R.string.tap_to_add_recipe_name),
            KeyboardOptions(imeAction = ImeAction.Next),
            CreateRecipeFieldHandler(viewModel, 3),
        )
    }
}
