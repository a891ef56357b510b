/*
 * Bundles a text color with a text style as one value.
 */
package app.forms

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TextStyleContainer(val color: Color, val font: TextStyle)
