/*
 * Wraps the fraction input's bare text field in the same Material3 frame as the unit field,
 * differing only in reading a TextFieldValue state and showing the fraction placeholder. Default
 * colours are copied with transparent container and indicator. The inner field gets 16.dp side
 * padding, no vertical padding, one line and an always-enabled look.
 */
package app.points.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class TextFieldValueDecorator(private val textValue: MutableState<TextFieldValue>) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Decorate(innerTextField: @Composable () -> Unit) {
        // DecorationBox takes a plain String, so only the text is passed; selection and
        // composition play no part in the frame, and an empty text shows the fraction placeholder.
        val value = textValue.value.text

        val defaultColors = TextFieldDefaults.colors()
        // Focused and unfocused entries get the same transparent values, so focus never changes
        // the container or underline.
        val colors = defaultColors.copy(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        val interactionSource = remember { MutableInteractionSource() }
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            singleLine = true,
            enabled = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = DecorationLambdas.fractionPlaceholder,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            colors = colors
        )
    }
}
