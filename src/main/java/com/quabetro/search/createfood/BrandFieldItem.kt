package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.forms.LabeledTextField
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction
import com.quabetro.search.R
import kotlin.jvm.functions.Function3

/**
 * Lazy-list item for the brand field. Its text comes from brandState, not viewState, so edits
 * reach the screen only after that state changes.
 */
class BrandFieldItem(
    private val viewState: CreateFoodViewState,
    private val brandState: State<UpcData?>,
    private val viewModel: CreateFoodViewModel,
) : Function3<LazyItemScope, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        LabeledTextField(
            label = stringResource(R.string.brand),
            value = brandState.value?.brand ?: "",
            placeholder = stringResource(R.string.tap_to_add_food_brand),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange =
                BusinessViewModelAction(
                    viewModel,
                    23,
                ),
        )
    }
}
