/*
 * Renders the brand text field of the create-food form as one lazy list item. Its text comes from
 * a separately held brand state rather than the view state, and each edit goes to the view model
 * through a generic action wrapper tagged 23.
 */
package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.forms.LabeledTextField
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.quabetro.search.R

class BrandFieldItem(
    private val viewState: CreateFoodViewState,
    private val brandState: State<UpcData?>,
    private val viewModel: CreateFoodViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The field is blank whenever no brand data is loaded yet, and Next on the keyboard moves
        // focus onward.
        LabeledTextField(
            title = stringResource(R.string.brand),
            value = brandState.value?.brand ?: "",
            hint = stringResource(R.string.tap_to_add_food_brand),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onTextChanged =
                BusinessViewModelAction(
                    viewModel,
                    23,
                )::invoke,
        )
    }
}
