package theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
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

/**
 * The theme as a holder, the form most screens name (`QuabetroTheme.LocalQuabetroColors.current`,
 * `QuabetroTheme.ProvideQuabetroTheme(...)`); each member hands on to the top-level one above.
 */
object QuabetroTheme {
    @JvmField
    val LocalQuabetroColors: ProvidableCompositionLocal<QuabetroColors> = theme2.LocalQuabetroColors

    val colors: QuabetroColors
        @Composable
        @ReadOnlyComposable
        get() = theme2.LocalQuabetroColors.current

    @Composable
    fun currentQuabetroColors(theme: MaterialTheme): QuabetroColors = theme.currentQuabetroColors

    @JvmStatic
    @Composable
    fun ProvideQuabetroTheme(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
        theme2.ProvideQuabetroTheme(isDark, content)

    @JvmStatic
    @Composable
    fun Theme(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
        theme2.ProvideQuabetroTheme(isDark, content)
}
