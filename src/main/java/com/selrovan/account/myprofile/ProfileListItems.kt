/*
 * Provides two reusable composable content blocks, chosen by an integer index: a themed list
 * divider or the grayed log-out label. The companion object holds one shared instance for each,
 * created once and reused wherever it is referenced.
 */
package com.selrovan.account.myprofile

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme
import theme2.currentQuabetroColors
import theme2.ThemeDefaults
import theme2.AppTypography2

/**
 * Shared content lambdas: index 0 draws a list divider, any other index the log-out button text.
 */
class ProfileListItems(val index: Int) {
    companion object {
        @JvmField val dividerItem = ProfileListItems(0)
        @JvmField val logOutText = ProfileListItems(1)
    }

    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 selects the divider; 1, any negative value or any other number falls through to
        // the log-out text.
        when (index) {
            0 -> {
                Divider(
                    color = MaterialTheme.currentQuabetroColors.dividerColor
                )
            }

            else -> {
                Text(
                    text = stringResource(com.selrovan.account.R.string.log_out),
                    color = ThemeDefaults.disabledGray,
                    style = AppTypography2.label4
                )
            }
        }
    }
}
