/*
 * Draws only the label of a Next action: the action_next string in upper case, centered, using the
 * primary button title color and label4 typography. Nothing here handles clicks, so any action
 * comes from the enclosing composable.
 */
package com.quabetro.scanner

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.currentQuabetroColors

object NextButton {
    @Composable
    operator fun invoke() {
        // uppercase() converts using the invariant locale, so the casing does not follow the
        // device language.
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = stringResource(id = R.string.action_next).uppercase(),
            color = MaterialTheme.currentQuabetroColors.buttons.primaryTitleColor,
            style = AppTypography2.label4,
            textAlign = TextAlign.Center
        )
    }
}
