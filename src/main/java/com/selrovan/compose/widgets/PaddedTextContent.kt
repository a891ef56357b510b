/*
 * Shows a string as a Text with 8 dp of space above it and no other styling.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PaddedTextContent(text: String) {
    Text(text = text, modifier = Modifier.padding(top = 8.dp))
}
