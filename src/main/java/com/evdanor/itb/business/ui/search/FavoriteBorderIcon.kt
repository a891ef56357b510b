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
 * The favourite option's empty (border) favourite icon in SearchItemsOptionsBottomSheet's row, drawn as GreenCheckIcon draws its check.
 */
@Composable
fun RowScope.FavoriteBorderIcon() {
    Icon(
        painter = painterResource(id = R.drawable.vec_favorite_empty),
        contentDescription = null,
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterVertically),
    )
}
