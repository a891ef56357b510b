/*
 * Draws a fixed string against the end edge of the full available width, as an object that can be
 * passed anywhere a no-argument composable lambda is accepted.
 */
package app.forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class EndAlignedTextContent(
    private val styles: TextStyleContainer,
    private val text: String
): @Composable () -> Unit
{
    @Composable
    override fun invoke() {
        // The box fills the width and places its child at the vertical center of the end side, so
        // short text sits against the trailing edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = text,
                style = styles.font.copy(textAlign = TextAlign.End),
                color = styles.color,
                textAlign = TextAlign.End
            )
        }
    }

}
