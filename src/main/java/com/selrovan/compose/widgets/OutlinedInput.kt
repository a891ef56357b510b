/*
 * Draws a themed outlined text field with a placeholder and sentence capitalisation, and holds no
 * state itself. The caller owns the TextFieldValue and receives each edit through onValueChange.
 * The field's colours come from the theme defaults, while its text style leaves the colour
 * unspecified so that those colours decide it.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun showOutlinedInput(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    placeholderValue: String,
    singleLine: Boolean = false,
    imeAction: ImeAction = ImeAction.Default
) {
    val colors = ThemeDefaults.textFieldColors()

    // isError only switches the field to its error colours. The value is shown as given, so typing
    // has no visible effect unless onValueChange feeds the new value back.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = AppTypography2.avenirMedium().copy(color = Color.Unspecified),
        singleLine = singleLine,
        isError = isError,
        colors = colors,
        placeholder = {
            placeholderValue.confirmTextContent()
        },
        shape = MaterialTheme.shapes.large,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = imeAction
        ),
    )
}

// The placeholder's text: the field's text style, in the placeholder colour the field's colours provide.
@Composable
fun String.confirmTextContent() {
    Text(text = this, style = AppTypography2.avenirMedium().copy(color = Color.Unspecified))
}
