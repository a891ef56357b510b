/*
 * Supplies three fixed text labels for button-like rows. Each object renders one localized string
 * in a set color when it is invoked inside a RowScope, such as a Button's content lambda.
 */
package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults

/**
 * Because the class is sealed, these three objects are the only variants, so a when over them
 * needs no else branch.
 */
sealed class ButtonTextContent {

    data object cancelButton : ButtonTextContent() {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text = stringResource(R.string.cancel),
                color = ThemeDefaults.outlineGray,
                style = AppTypography2.button1,
            )
        }
    }

    data object updateButton : ButtonTextContent() {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text = stringResource(R.string.update_profile),
                color = ThemeDefaults.buttonBackground,
            )
        }
    }

    data object cancelText : ButtonTextContent() {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(
                text = stringResource(R.string.cancel),
                color = ThemeDefaults.lightPrimary,
            )
        }
    }

    /**
     * Each variant takes the RowScope but does not use it. Only cancelButton sets a typography
     * style; the other two keep Text's default style.
     */
    @Composable
    abstract operator fun invoke(scope: RowScope)
}
