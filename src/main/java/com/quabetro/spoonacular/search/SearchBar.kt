/*
 * Search header with a text field that takes the leftover width and a flat cancel button on its
 * right, placed 10 dp apart. The bar keeps no state of its own: the field shows searchText and
 * sends every edit to onSearchQueryChanged, so the caller must pass the new text back in for typed
 * characters to appear.
 */
package com.quabetro.spoonacular.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.spoonacular.R
import com.selrovan.compose.widgets.SearchField

@Composable
fun SearchBar(
    modifier: Modifier,
    searchText: String,
    onSearchQueryChanged: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onSearchIconClicked: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Its onClose action calls onSearchIconClicked, not onCancelClicked.
        SearchField(
            modifier = Modifier.weight(1f),
            value = searchText,
            placeholder = stringResource(R.string.search_placeholder),
            enabled = true,
            onValueChange = onSearchQueryChanged,
            onClose = onSearchIconClicked,
        )
        // Zero elevation, zero content padding and a transparent background make the button look
        // like plain text; its label comes from CancelButtonLabel.
        Button(
            onClick = onCancelClicked,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            content = CancelButtonLabel
        )
    }
}
