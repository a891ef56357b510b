/*
 * Draws the face of the delete-account button: a pill the full width of its Row, with the label
 * text in the middle. Its RowScope receiver limits callers to a Row's content lambda.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
internal fun RowScope.DeleteAccountButtonContent() {
    // Clipping to 25dp, half of the 50dp height, makes semicircular ends. wrapContentHeight and
    // wrapContentWidth then centre the label both ways inside that grey area.
    val modifier = Modifier
        .clip(RoundedCornerShape(25.dp))
        .background(ThemeDefaults.disabledGray)
        .fillMaxWidth()
        .height(50.dp)
        .wrapContentHeight()
        .wrapContentWidth()

    Text(
        modifier = modifier,
        text = stringResource(R.string.delete_account),
        color = MaterialTheme.currentQuabetroColors.componentBackground,
        style = AppTypography2.label4
    )
}
