/*
 * Shows the trash-can drawable inside a bordered square as a RowScope composable lambda, so it can
 * fill a row-content slot. Its accessibility description comes from a string resource.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.ThemeDefaults

/**
 * Modifier order matters here. The 50dp size and the border come first, so the border traces the
 * outer square. The 10dp padding then shrinks the image to 30dp inside it. RoundedCornerShape(25)
 * means 25 percent, which gives a 12.5dp corner radius on 50dp.
 */
val TrashIconContent: @Composable RowScope.() -> Unit = {
    // Define the modifier with size, rounded border and padding
    val imageModifier = Modifier.size(50.dp)
        .border(1.dp, ThemeDefaults.disabledGray, RoundedCornerShape(25))
        .padding(10.dp)

    // Render the Image
    Image(
        painter = painterResource(R.drawable.ic_trash_can),
        contentDescription = stringResource(R.string.remove_from_meal_plan),
        modifier = imageModifier,
        contentScale = ContentScale.Fit
    )
}
