/*
 * Draws the pencil drawable as an icon that is vertically centred in the row whose scope it was
 * given.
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

class EditIconContent(
    val rowScope: RowScope,
) {

    @Composable
    operator fun invoke() {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_pencil),
            contentDescription = null,
            modifier = rowScope.run {
                // Built inside rowScope.run because align(Alignment.CenterVertically) is a
                // RowScope member and is not reachable otherwise.
                Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
            }
        )
    }
}
