/*
 * Draws a string resource as uppercase text in the title4 style, using the primary or secondary
 * color depending on mode.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import theme2.AppTypography2
import theme2.currentQuabetroColors

internal class UppercaseLabel(
    private val labelResId: State<Int>,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the State inside invoke makes the label recompose when the resource id changes.
        // uppercase() is locale-invariant.
        val label = stringResource(id = labelResId.value).uppercase()
        val token = AppTypography2.title4

        // Mode 0 draws a single line in the primary color. Any other mode uses the secondary color
        // with no line limit.
        if (mode == 0) {
            Text(
                text = label,
                color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                style = token,
                maxLines = 1
            )
        } else Text(
            text = label,
            color = MaterialTheme.currentQuabetroColors.secondaryTextColor,
            style = token
        )

    }
}
