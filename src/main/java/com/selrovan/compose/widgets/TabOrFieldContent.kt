/*
 * Chooses between two layouts from an integer mode. Mode 0 shows a TabRow built from the tab
 * arguments, and any other mode shows a CharCountTextField built from the text arguments.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.CharCountTextField

@Composable
private fun TabOrFieldContent(
    mode: Int,
    modifier: Modifier = Modifier,
    tabs: ArrayList<TabModel>,
    selectedTabTitle: String,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    onAction: (TabModel) -> Unit,
    title: String,
    value: String,
    charLabel: String?,
    charMaxLength: Int?,
    keyboardType: KeyboardOptions,
    onTextChanged: (String) -> Unit,
) {
    // Arguments for the branch not taken are accepted but ignored, so callers must still supply
    // both sets, and modifier goes to whichever branch renders.
    when (mode) {
        0 -> {
            TabRow(
                modifier,
                tabs,
                selectedTabTitle,
                horizontalArrangement,
                onAction,
            )
        }
        else -> {
            CharCountTextField(
                modifier,
                title,
                value,
                charLabel,
                charMaxLength,
                keyboardType,
                onTextChanged,
            )
        }
    }
}
