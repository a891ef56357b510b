/*
 * Lays out two text buttons at the end of a full-width row, separated by a fixed gap, each with
 * its own title and click callback.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DualButtonRowContent(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    firstTitle: String,
    secondTitle: String
) {
    // Arrangement.End pushes both buttons to the right edge, and the 8 dp padding insets the whole
    // row from its container.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(onClick = onFirstClick) { Text(firstTitle) }
        Spacer(Modifier.size(20.dp))
        TextButton(onClick = onSecondClick) { Text(secondTitle) }
    }
}
