package theme2

import androidx.compose.ui.graphics.Color

/**
 * Immutable holder of four Compose colors for tabs; two sets are equal only when all four colors
 * match.
 */
data class TabColorSet(
    val selectedBackgroundColor: Color,
    val backgroundColor: Color,
    val primarySelectedTitleColor: Color,
    val primaryTitleColor: Color
)
