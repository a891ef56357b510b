/*
 * Renders one lazy-list header row: an uppercased title from a string resource on the left and,
 * optionally, an edit toggle on the right, followed by a fixed gap.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.buttons.ShowEditToggle
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * Holds all of its inputs at construction and is drawn by invoking it inside a LazyItemScope. A
 * false checked still shows the toggle, unselected.
 */
class ToggleHeaderItem(
    private val modifier: Modifier,
    private val titleRes: Int, // String resource ID
    private val checked: Boolean?, // Toggle state
    private val onToggle: () -> Unit // Toggle click action
) {

    // The actual composable function to create the UI for the header
    @Composable
    operator fun LazyItemScope.invoke() {
        // The caller's modifier comes first and fillMaxWidth is chained after it. SpaceBetween
        // pushes the toggle to the far end.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Display title in uppercase
            Text(
                text = stringResource(titleRes).uppercase(),
                style = AppTypography2.subtitle2.copy(
                    color = LocalQuabetroColors.current.iconColor
                )
            )

            // Show toggle button only if 'checked' is not null
            checked?.let {
                // onToggle is passed through unchanged. Because checked is a fixed val, the
                // toggle's shown state only changes when the caller builds a new item.
                ShowEditToggle(
                    selected = it,
                    onEditModeToggled = onToggle
                )
            }
        }
        // The 20 dp gap sits below the Row, outside it, so the caller's modifier does not apply to
        // it.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
