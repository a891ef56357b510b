/*
 * Draws a close icon pinned to the centre-right of the enclosing Box, 20 dp in from the edge and
 * tinted accentBlue. A tap reports CLEAR_SEARCH to the caller through onClose.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.ui.search.SearchOptionClickAction
import com.selrovan.compose.R
import theme2.ThemeDefaults

@Composable
private fun BoxScope.CloseIconButton(onClose: (SearchOptionClickAction) -> Unit) {
    // Padding comes before clickable in the chain, so the 20 dp gap on the right is not part of
    // the touch target.
    Image(
        painter = painterResource(id = R.drawable.ic_close_black),
        contentDescription = "Close Icon",
        modifier =
            Modifier
                .align(
                    Alignment.CenterEnd,
                ).padding(end = 20.dp)
                .clickable {
                    // The callback always receives this one fixed action, and nothing else about
                    // the tap is passed on.
                    onClose.invoke(SearchOptionClickAction.CLEAR_SEARCH)
                },
        colorFilter = ColorFilter.tint(color = ThemeDefaults.accentBlue),
    )
}
