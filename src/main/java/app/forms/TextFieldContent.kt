/*
 * Wraps Material's TextFieldDecorationBox in a callable object that surrounds a text field's inner
 * editor with a placeholder, theme colors and 16dp by 8dp padding. The file-level opt-in is needed
 * because that decoration box is marked experimental. Invoking the object takes the innerTextField
 * composable that a decorationBox callback receives.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.forms

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme2.ThemeDefaults

class TextFieldContent(
    private val styles: TextStyleContainer,
    private val text: String,
    private val singleLine: Boolean,
    private val placeholder: @Composable (() -> Unit),
)  {

    @Composable()
    operator fun invoke(
        innerTextField: @Composable () -> Unit

    ) {
       // The value is passed so the box can tell whether the text is empty, which decides when the
       // placeholder is shown.
       TextFieldDefaults.TextFieldDecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            isError = false,
            placeholder = placeholder,
            colors = ThemeDefaults.textFieldColors(styles.color),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        )

    }
}
