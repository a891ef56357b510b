/*
 * Draws the localized "see all" text in the button1 style; as a RowScope extension, it can only be
 * used inside a Row.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evdanor.itb.business.R
import theme2.AppTypography2

object SeeAllTextContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(id = R.string.text_see_all),
            style = AppTypography2.button1
        )
    }
}
