package com.selrovan.compose.widgets

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.ThemeDefaults

/** The screen's main action: the primary colours, its title as the label. */
@Composable
fun PrimaryButton(modifier: Modifier, title: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ThemeDefaults.primaryButtonColors(),
        elevation = ThemeDefaults.buttonElevation(),
    ) {
        Text(text = title)
    }
}
