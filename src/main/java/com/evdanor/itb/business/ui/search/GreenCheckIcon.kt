/*
 * Draws the plain green check drawable inside a row, sized to its content and centred vertically,
 * with no accessibility description.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.evdanor.itb.business.R

@Composable
fun RowScope.GreenCheckIcon() {
    // The vertical align() modifier is available only because the function extends RowScope.
    Icon(
        painter = painterResource(id = R.drawable.ic_plain_green_check),
        contentDescription = null,
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically),
    )
}
