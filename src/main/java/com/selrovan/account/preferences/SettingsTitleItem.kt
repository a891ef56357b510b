package com.selrovan.account.preferences

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.selrovan.account.R
import functional.Function3
import kotlin.Unit
import theme2.AppTypography2
import theme2.LocalQuabetroColors

/**
 * Called with an unused scope, the Composer and the change flags.
 */
object SettingsTitleItem : Function3<Any, Any, Any, Any> {
    override fun invoke(o: Any, o1: Any, o2: Any): Any {
        val composer = o1 as Composer
        val intValue = (o2 as Number).toInt()
        // Keeps the previous output when nothing relevant changed: the Compose compiler adds that
        // skipping to the content below, which runs with this Composer and these flags.
        @Suppress("UNCHECKED_CAST")
        ((content as Any) as (Composer, Int) -> Unit).invoke(composer, intValue)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        // Colour comes from the theme's colour local, so the title follows the current theme.
        Text(
            stringResource(R.string.settings),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.heading1,
        )
    }
}
