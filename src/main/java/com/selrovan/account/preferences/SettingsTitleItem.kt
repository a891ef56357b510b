package com.selrovan.account.preferences

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.selrovan.account.R
import functional.TriFunction
import kotlin.Unit
import theme.TextStyles
import theme.ThemeLocals

/**
 * Called with an unused scope, the Composer and the change flags.
 */
object SettingsTitleItem : TriFunction {
    override fun invoke(o: Any, o1: Any, o2: Any): Any {
        val composer = o1 as Composer
        val intValue = (o2 as Number).toInt()
        // Keeps the previous output when nothing relevant changed.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val s = StringResources_androidKt.stringResource(R.string.settings, composer, 0)
            val style: TextStyle = TextStyles.sectionTitle
            // Colour comes from the theme's colour local, so the title follows the current theme.
            TextKt.Text_Nvy7gAk(
                s, null, composer.consume(ThemeLocals.LocalAppColors).textPrimary, null, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 1, 0, null, style, composer, 0, 24576, 114682
            )
        }
        return Unit
    }
}
