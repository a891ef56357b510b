package theme2

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Default theme settings and helper functions
 */
object ThemeDefaults {
    const val DEFAULT_INDEX = 0
    val white = Color(0xFFFFFFFF)
    val surfaceLight = Color(0xFFF8F8F8)
    val primaryDark = Color(0xFF202020)
    val primaryVariant = Color(0xFF2B2B2B)
    val disabledGray = Color(0xFFEF5E5E)
    val errorRed = Color(0xFFD32F2F)
    val lightPrimary = Color(0xFF505050)
    val darkPrimary = Color(0xFF858585)
    val accentBlue = Color(0xFFAAAAAA)
    val accentLight = Color(0xFFC6C6C6)
    val onPrimaryText = Color(0xFFDCDCDC)
    val borderGray = Color(0xFFE6E6E6)
    val hintGray = Color(0xFFF0F0F0)
    val warningAmber = Color(0xFFDCAB29)
    val orange = Color(0xFFD4783F)
    val rose = Color(0xFFC85277)
    val purple = Color(0xFF7F479A)
    val buttonBackground = Color(0xFF005174)
    val outlineGray = Color(0xFF00A0C5)
    val infoBlue = Color(0xFF75C2D3)
    val paleBlue = Color(0xFFD6EFF9)
    val successGreen = Color(0xFF9DBF49)
    val lightSecondary = Color(0xFF858585)
    val overlayBlack = Color(0xFF000000)

    // Palette entries that are created but not kept in fields
    init {
        Color(0xFFBD7D00)
        Color(0xFFF8D97E)
        Color(0xFFFBEAB5)
        Color(0xFFFEF8E7)
        Color(0xFFB04E15)
        Color(0xFFE9A175)
        Color(0xFFF3C0A1)
        Color(0xFFF8E4D7)
        Color(0xFF7E2543)
        Color(0xFFE89EBA)
        Color(0xFFF8C7DA)
        Color(0xFFFDEBF2)
        Color(0xFF502167)
        Color(0xFFAD90BF)
        Color(0xFFDEC8E2)
        Color(0xFFF5E9F3)
        Color(0xFFF4FBFE)
        Color(0xFF627D36)
        Color(0xFFC2DA80)
        Color(0xFFE2EDB7)
        Color(0xFFF2F6D6)
        Color(0xFF006563)
        Color(0xFF00B09C)
        Color(0xFF45BAAC)
        Color(0xFF83C9C1)
        Color(0xFFB8DDD9)
    }

    /**
     * Enabled buttons use buttonBackground with white content. When disabled, the background
     * becomes onPrimaryText and the content accentBlue.
     */
    @Composable
    fun primaryButtonColors(): ButtonColors =
        ButtonDefaults.buttonColors(buttonBackground, Color.White, onPrimaryText, accentBlue)

    /**
     * The resting elevation is zero, so these buttons draw flat.
     */
    @Composable
    fun buttonElevation(): ButtonElevation = ButtonDefaults.elevation(defaultElevation = 0.dp)

    /**
     * Returns lightPrimary when the Material colors are light and surfaceLight when they are dark.
     */
    @Composable
    fun themedContentColor(): Color = if (MaterialTheme.colors.isLight) lightPrimary else surfaceLight

    /**
     * The background and content come from the current theme colors. The disabled colors match
     * primaryButtonColors.
     */
    @Composable
    fun secondaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        MaterialTheme.currentQuabetroColors.componentBackground,
        MaterialTheme.currentQuabetroColors.buttons.secondaryTitleColor,
        onPrimaryText,
        accentBlue
    )

    /**
     * textColor defaults to the theme's primaryBlackTextColor and backgroundColor to its
     * componentBackground. The placeholder is accentLight in a light theme and darkPrimary in a
     * dark one.
     */
    @Composable
    fun textFieldColors(
        textColor: Color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
        backgroundColor: Color = MaterialTheme.currentQuabetroColors.componentBackground
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        backgroundColor = backgroundColor,
        cursorColor = outlineGray,
        errorCursorColor = disabledGray,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = disabledGray,
        placeholderColor = if (MaterialTheme.colors.isLight) accentLight else darkPrimary,
    )
}
