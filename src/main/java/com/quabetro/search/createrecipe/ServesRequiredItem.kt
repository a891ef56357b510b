/*
 * Shows the servings row of the recipe form as a bordered, rounded, clickable title-and-value row
 * in a lazy list. Its value is read from the state passed in. A click is sent to the
 * sheet-selection model through a DispatchFunction built with code 15.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.forms.TitleValueRow
import com.evdanor.itb.business.service.DispatchFunction
import com.quabetro.search.R
import theme2.ThemeDefaults

class ServesRequiredItem(
    private val model: SheetTypeSelectAction,
    private val uiState: CreateRecipeState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // remember keyed on model builds the DispatchFunction once per model instance, so
        // recomposition reuses it. Passing a different model builds a new one.
        val onServesClick = remember(model) { DispatchFunction(model, 15) }
        // clip comes before border and clickable, so the click ripple stays within the same 15 dp
        // rounded corners that the border draws.
        TitleValueRow(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(15.dp))
                .border(
                    width = 1.dp,
                    color = ThemeDefaults.warningAmber,
                    shape = RoundedCornerShape(15.dp)
                )
                .clickable { onServesClick() },
            title = stringResource(R.string.serves_required),
            value = uiState.servings,
        )
    }
}
