/*
 * Draws the Material3 text-field frame around a bare inner text field for the unit input, adding
 * the unit placeholder and 16.dp side padding. The default colours are copied with container and
 * indicator made transparent, so the frame itself adds no background or underline. The String
 * state is read only so the box knows when the field is empty and the placeholder should appear.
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class StringFieldDecorator(private val text: MutableState<String>) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Decorate(innerTextField: @Composable () -> Unit) {
        // Reading text.value here subscribes this composable, so the placeholder shows or hides as
        // soon as the state changes.
        val value = text.value

        val defaultColors = TextFieldDefaults.colors()
        val colors = defaultColors.copy(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        // Remembered so the same interaction source survives recomposition; container and
        // indicator look the same focused or not.
        val interactionSource = remember { MutableInteractionSource() }
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            singleLine = true,
            enabled = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = DecorationLambdas.unitPlaceholder,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            colors = colors
        )
    }
}
