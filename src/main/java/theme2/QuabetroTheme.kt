package theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

@Composable
fun ProvideQuabetroTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val selectedQuabetroColors = if (isDark) {
        ThemePalettes.darkQuabetroColors
    } else {
        ThemePalettes.lightQuabetroColors
    }

    val selectedMaterialColors = if (isDark) {
        ThemePalettes.darkColors
    } else {
        ThemePalettes.lightColors
    }

    // Both palettes come from the same isDark, keeping Quabetro and Material colors in step.
    CompositionLocalProvider(LocalQuabetroColors provides selectedQuabetroColors) {
        MaterialTheme(
            colors = selectedMaterialColors,
        ) {
            content()
        }
    }
}

/**
 * Readers outside any ProvideQuabetroTheme get the light palette. Being static, a changed value
 * recomposes the whole provided subtree.
 */
val LocalQuabetroColors = staticCompositionLocalOf { ThemePalettes.lightQuabetroColors }

val MaterialTheme.currentQuabetroColors: QuabetroColors
    @Composable
    get() = LocalQuabetroColors.current
