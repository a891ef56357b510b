/*
 * Draws the private and public choice as two centered, uppercased labels, and isPrivate makes
 * exactly one of them selected.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evdanor.itb.business.R
import com.selrovan.compose.widgets.showCenteredLabel

@Composable
internal fun GroupPrivacyLabels(
    isPrivate: Boolean,
    onToggle: TextInputCallback,
) {
    // Tapping the private label calls onToggle with 0 and the public label with 1, whatever the
    // current selection, so a tap on the already selected label still calls back.
    showCenteredLabel(
        modifier = Modifier
            .padding(10.dp)
            .zIndex(2f),
        text = stringResource(id = R.string.private_group).uppercase(),
        selected = isPrivate,
        onClick = {
            onToggle(0)
        }
    )

    showCenteredLabel(
        modifier = Modifier
            .padding(10.dp)
            .zIndex(2f),
        text = stringResource(id = R.string.public_group).uppercase(),
        selected = !isPrivate,
        onClick = {
            onToggle(1)
        }
    )
}
