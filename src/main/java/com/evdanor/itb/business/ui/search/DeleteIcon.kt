package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.evdanor.itb.business.R

/**
 * The delete option's trash can in SearchItemsOptionsBottomSheet's row, drawn as GreenCheckIcon draws its check.
 */
@Composable
fun RowScope.DeleteIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_trash_can),
        contentDescription = null,
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically),
    )
}
