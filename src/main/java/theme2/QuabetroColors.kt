/*
 * Holds one complete theme palette as an immutable value: Material-derived background and error
 * colors, app-specific text, border, shadow and icon colors, nested tab and button sets, and the
 * isLight flag that selectByTheme branches on.
 */
package theme2

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy() can derive a variant palette without changing the shared palette
 * instances.
 */
data class QuabetroColors(
    val secondary: Color,
    val viewBackground: Color,
    val componentBackground: Color,
    val error: Color,
    val onBackground: Color,
    val onError: Color,
    val isLight: Boolean,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val primaryBlackTextColor: Color,
    val secondaryBlackTextColor: Color,
    val componentContrastColor: Color,
    val terciaryTextColor: Color,
    val captionTextColor: Color,
    val cardBorderColor: Color,
    val dividerColor: Color,
    val shadowColor: Color,
    val iconColor: Color,
    val tabs: TabColorSet,
    val buttons: ButtonColorSet
) {
    /**
     * Returns lightValue when isLight is true, otherwise darkValue; lightQuabetroColors always
     * yields lightValue because its isLight comes from lightColors.
     */
    fun selectByTheme(lightValue: Color, darkValue: Color): Color =
        if (isLight) lightValue else darkValue
}
