/*
 * Draws a rounded, bordered white row holding a camera icon and a localized add-image label; as a
 * RowScope extension it can only be called inside another Row's content.
 */
package com.quabetro.search.createrecipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quabetro.search.R
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
internal fun RowScope.AddImageButtonRowContent() {
    // Reused for the border, the icon tint and the label colour, so all three always match.
    val rowColor = ThemeDefaults.buttonBackground

    // Clip comes after border so the white background stays inside the same 15dp rounded corners;
    // padding applied last gives 20dp of inner space around the icon and label, which sit 8dp
    // apart.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = rowColor,
                shape = RoundedCornerShape(15.dp)
            )
            .clip(RoundedCornerShape(15.dp))
            .background(Color.White)
            .padding(20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colours with the button colour.
        Image(
            painter = painterResource(id = R.drawable.ic_photo_camera_white_24dp),
            contentDescription = "Add Recipe Image Button",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(rowColor)
        )
        Text(
            text = stringResource(id = R.string.add_image_title),
            color = rowColor,
            style = AppTypography2.button1
        )
    }
}
