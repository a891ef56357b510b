/*
 * Draws a search text field whose text belongs to the caller through value and onValueChange,
 * while the field keeps only its own focus state. A remembered FocusRequester is attached to the
 * field and, when enabled is true, asked for focus once as the field enters composition. Focus
 * changes feed isFocused, which decides whether the clear button appears. Pressing the keyboard's
 * search action first calls onClose, if given, and then clears focus, which also hides the clear
 * button.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun SearchField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    onClose: (() -> Unit)? = null
) {

    // Updated only by onFocusChanged below and read when building trailingIcon, so each focus
    // change recomposes and shows or hides the clear button.
    var isFocused by remember { mutableStateOf(false) }
    // Remembered so the requester used by the effect is the same one attached to the field through
    // focusRequester across recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Enabled only gates this automatic focus request; the effect key is the constant true, so it
    // runs once per entry into composition, and again only if enabled goes false and then true.
    if (enabled) {
        LaunchedEffect(true) {
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier = modifier
            .height(50.dp)
            .background(Color.Transparent)
    ) {
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, ThemeDefaults.outlineGray, RoundedCornerShape(25.dp))
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = {
                onClose?.invoke()
                focusManager.clearFocus()
            }),
            shape = RoundedCornerShape(25.dp),
            colors = ThemeDefaults.textFieldColors(
                backgroundColor = MaterialTheme.currentQuabetroColors.componentBackground
            ),
            value = value,
            onValueChange = onValueChange,
            placeholder = {
                Text(text = placeholder)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = ThemeDefaults.outlineGray
                )
            },
            // The clear button is only shown while the field has focus
            trailingIcon = if (isFocused) {
                {
                    // Clearing goes through the caller's onValueChange with an empty string, so
                    // the caller must update value for the text to vanish; focus is kept, so the
                    // button stays visible.
                    IconButton(onClick = { onValueChange("") }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null
                        )
                    }
                }
            } else null,
        )
    }
}
