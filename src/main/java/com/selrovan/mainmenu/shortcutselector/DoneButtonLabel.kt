/*
 * Shows the localized done string as a centered button label, using the theme's primary button
 * title color and the label4 text style.
 */
package com.selrovan.mainmenu.shortcutselector

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.selrovan.mainmenu.R
import theme2.AppTypography2
import theme2.currentQuabetroColors

@Composable
internal fun DoneButtonLabel() {
    Text(
        modifier = Modifier.wrapContentHeight(),
        text = stringResource(id = R.string.done).uppercase(),
        color = MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
        textAlign = TextAlign.Center,
        style = AppTypography2.label4,
    )
}
