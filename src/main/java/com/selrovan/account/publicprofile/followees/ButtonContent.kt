/*
 * Supplies three ready-made button contents as composable lambdas with a RowScope receiver, so
 * they can go straight into a button's content slot; two show the cancel text in different colors,
 * and only cancelButton sets a typography style.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults

object ButtonContent {
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel), color = ThemeDefaults.outlineGray, style = AppTypography2.button1)
    }

    val unfollowButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.unfollow), color = ThemeDefaults.buttonBackground)
    }

    val cancelTextButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel), color = ThemeDefaults.lightPrimary)
    }
}
