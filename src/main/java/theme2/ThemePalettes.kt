/*
 * Builds the light and dark palettes once, as fields of a single object. Each Material palette is
 * made first from ThemeDefaults. The matching QuabetroColors then takes its background, surface,
 * error, on-colors and isLight from it and adds fixed ThemeDefaults entries for text, borders,
 * shadows, icons, tabs and buttons. Because the Quabetro palettes read the Material ones, the
 * Material fields must stay declared above them, since object properties initialize in declaration
 * order.
 */
package theme2

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Being an object, its fields are built on first access and then shared by every caller, so
 * ProvideQuabetroTheme hands the same instances to each composition.
 */
object ThemePalettes {
    /**
     * Error and onError are left at Material's defaults here and in darkColors, and
     * lightQuabetroColors copies them. Primary is the same outline gray in both palettes, so only
     * secondary, background, surface and the on-colors differ between light and dark.
     */
    val lightColors = lightColors(
        primary = ThemeDefaults.outlineGray,
        secondary = ThemeDefaults.lightPrimary,
        background = ThemeDefaults.surfaceLight,
        surface = ThemeDefaults.white,
        onPrimary = ThemeDefaults.white,
        onBackground = ThemeDefaults.surfaceLight,
        onSurface = ThemeDefaults.lightPrimary,
    )

    /**
     * darkColors sets isLight to false, which darkQuabetroColors relies on.
     */
    val darkColors = darkColors(
        primary = ThemeDefaults.outlineGray,
        secondary = ThemeDefaults.hintGray,
        background = ThemeDefaults.primaryVariant,
        surface = ThemeDefaults.primaryDark,
        onPrimary = ThemeDefaults.primaryVariant,
        onBackground = ThemeDefaults.primaryVariant,
        onSurface = ThemeDefaults.surfaceLight,
    )

    /**
     * isLight copies lightColors.isLight, which lightColors() sets to true. The tab and button
     * sets take their colors by position, so the argument order must follow the TabColorSet and
     * ButtonColorSet constructors. A swap still compiles but paints the wrong element.
     */
    val lightQuabetroColors = QuabetroColors(
        secondary = lightColors.secondary,
        viewBackground = lightColors.background,
        componentBackground = lightColors.surface,
        error = lightColors.error,
        onBackground = lightColors.onBackground,
        onError = lightColors.onError,
        isLight = lightColors.isLight,
        primaryTextColor = ThemeDefaults.lightPrimary,
        secondaryTextColor = ThemeDefaults.lightSecondary,
        primaryBlackTextColor = ThemeDefaults.primaryDark,
        secondaryBlackTextColor = ThemeDefaults.primaryVariant,
        componentContrastColor = ThemeDefaults.primaryDark,
        terciaryTextColor = ThemeDefaults.accentLight,
        captionTextColor = ThemeDefaults.lightSecondary,
        cardBorderColor = ThemeDefaults.borderGray,
        dividerColor = ThemeDefaults.borderGray,
        shadowColor = ThemeDefaults.primaryVariant,
        iconColor = ThemeDefaults.lightSecondary,
        tabs = TabColorSet(
            ThemeDefaults.outlineGray,
            Color.Transparent,
            ThemeDefaults.white,
            ThemeDefaults.outlineGray
        ),
        buttons = ButtonColorSet(
            ThemeDefaults.buttonBackground,
            ThemeDefaults.white,
            ThemeDefaults.buttonBackground,
            Color.White
        )
    )

    /**
     * Mirrors lightQuabetroColors from darkColors, so isLight is false here and selectByTheme
     * returns its dark argument.
     */
    val darkQuabetroColors = QuabetroColors(
        secondary = darkColors.secondary,
        viewBackground = darkColors.background,
        componentBackground = darkColors.surface,
        error = darkColors.error,
        onBackground = darkColors.onBackground,
        onError = darkColors.onError,
        isLight = darkColors.isLight,
        primaryTextColor = ThemeDefaults.surfaceLight,
        secondaryTextColor = ThemeDefaults.accentLight,
        primaryBlackTextColor = ThemeDefaults.surfaceLight,
        secondaryBlackTextColor = ThemeDefaults.white,
        componentContrastColor = ThemeDefaults.white,
        terciaryTextColor = ThemeDefaults.lightSecondary,
        captionTextColor = ThemeDefaults.surfaceLight,
        cardBorderColor = ThemeDefaults.lightPrimary,
        dividerColor = ThemeDefaults.primaryVariant,
        shadowColor = ThemeDefaults.white,
        iconColor = ThemeDefaults.hintGray,
        tabs = TabColorSet(
            ThemeDefaults.outlineGray,
            Color.Transparent,
            ThemeDefaults.primaryVariant,
            ThemeDefaults.surfaceLight
        ),
        buttons = ButtonColorSet(
            ThemeDefaults.white,
            ThemeDefaults.buttonBackground,
            ThemeDefaults.primaryVariant,
            ThemeDefaults.primaryVariant
        )
    )
}
