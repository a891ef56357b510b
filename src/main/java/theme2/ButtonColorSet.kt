package theme2

import androidx.compose.ui.graphics.Color

/**
 * Immutable holder of four Compose colors for a button; two sets are equal only when all four
 * colors match.
 */
data class ButtonColorSet(
    val primaryBackgroundColor: Color,
    val primaryTitleColor: Color,
    val secondaryTitleColor: Color,
    val secondaryBackgroundColor: Color
)
