/*
 * Renders the localized "see details" text as a button's row content, in outline gray with the
 * button1 style.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme2.AppTypography2
import theme2.ThemeDefaults
import com.selrovan.account.R

internal object SeeDetailsButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(id = R.string.see_details),
            color = ThemeDefaults.outlineGray,
            style = AppTypography2.button1
        )
    }
}
