package com.selrovan.account.myprofile

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import functional.Function3
import theme2.QuabetroTheme
import theme2.ThemeDefaults
import theme2.AppTypography2

/**
 * Shared content lambdas: index 0 draws a list divider, any other index the log-out button text.
 */
class ProfileListItems(val index: Int) : Function3<Any, Composer?, Int, Unit> {
    /**
     * Shared instances. Any index other than 0 draws the log-out text, so a new index would not
     * get its own content.
     */
    companion object {
        val dividerItem = ProfileListItems(0)
        val logOutText = ProfileListItems(1)
    }

    @Composable
    override fun invoke(scope: Any, composer: Composer?, int: Int) {
        when (index) {
            0 -> {
                Divider(
                    color = QuabetroTheme.colors.dividerColor
                )
            }

            else -> {
                // The colour is fixed at disabledGray and never follows an enabled state.
                Text(
                    text = stringResource(com.selrovan.account.R.string.log_out),
                    color = ThemeDefaults.disabledGray,
                    style = AppTypography2.label4
                )
            }
        }
    }
}
