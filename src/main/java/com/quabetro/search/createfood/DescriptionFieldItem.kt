package com.quabetro.search.createfood

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.forms.CharCountTextField
import com.quabetro.search.R
import kotlin.jvm.functions.Function3

/**
 * Lazy-list item for the description, shown with a character count. It reads viewState.description
 * and writes edits back through the view model.
 */
class DescriptionFieldItem(
    private val viewState: CreateFoodViewState,
    private val viewModel: CreateFoodViewModel,
) : Function3<LazyItemScope, @ParameterName(name = "composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        CharCountTextField(
            label = stringResource(R.string.description),
            value = viewState.description,
            placeholder = stringResource(R.string.tap_to_add_food_description),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            onValueChange =
                ViewStateUpdater(
                    viewModel,
                    viewState,
                    kind = 1,
                ),
        )
    }
}
