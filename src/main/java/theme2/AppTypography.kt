package theme2

import androidx.compose.material3.Typography

object AppTypography {
    /**
     * The slots not named keep Material 3's defaults (headlineLarge, titleSmall, bodyMedium,
     * bodySmall, labelMedium, labelSmall).
     */
    val typography = Typography(
        displayLarge = AppTypography2.heading1,
        displayMedium = AppTypography2.heading2,
        displaySmall = AppTypography2.heading3,
        headlineMedium = AppTypography2.heading4,
        headlineSmall = AppTypography2.title4,
        titleLarge = AppTypography2.title2,
        titleMedium = AppTypography2.label1,
        bodyLarge = AppTypography2.body2,
        labelLarge = AppTypography2.button2,
    )
}
