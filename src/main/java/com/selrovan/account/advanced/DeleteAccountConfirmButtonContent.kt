/*
 * Draws the delete-account label for a row-based button in the label4 style. The text is centered
 * in a 50 dp tall, full-width area, and a 10 dp clip rounds its corners.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selrovan.account.R
import theme2.ThemeDefaults
import theme2.currentQuabetroColors
import theme2.AppTypography2
import theme2.currentQuabetroColors

object DeleteAccountConfirmButtonContent {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // The color comes from selectByTheme, which chooses between lightPrimary and hintGray by
        // the active theme. This matches CancelSubsButtonContent exactly; only the string resource
        // differs between the two.
        Text(
            stringResource(R.string.delete_account),
            modifier = Modifier.clip(RoundedCornerShape(10.dp))
                .height(height = 50.dp)
                .fillMaxWidth()
                .wrapContentWidth()
                .wrapContentHeight(),
            color = MaterialTheme.currentQuabetroColors.selectByTheme(ThemeDefaults.lightPrimary, ThemeDefaults.hintGray),
            style = AppTypography2.label4
        )
    }
}
