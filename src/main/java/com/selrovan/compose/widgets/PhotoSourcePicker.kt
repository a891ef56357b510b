/*
 * Shows an image-source menu as three rows, each 60dp high and full width: a heading that can't be
 * tapped, then a take-photo row, then a select-from-gallery row. The action rows only forward taps
 * to the matching callback, so the caller decides what happens next. The caller's modifier places
 * and sizes the column, while each row sets its own height and width.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.R
import theme2.AppTypography2
import theme2.ThemeDefaults

@Composable
fun PhotoSourcePicker(
    modifier: Modifier,
    onTakePhotoClicked: () -> Unit,
    onSelectFromGalleryClicked: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This empty 24dp spacer stands where an icon would be, so the heading lines up with
            // the labels below. For example, 24dp of icon space plus the 18dp gap puts every label
            // 42dp from the row start.
            Spacer(
                modifier = Modifier
                    .size(24.dp)
            )
            // The heading uses lightPrimary, while both action rows use buttonBackground.
            Text(
                text = stringResource(id = R.string.add_image),
                color = ThemeDefaults.lightPrimary,
                style = AppTypography2.title2
            )
        }
        // clickable comes after height and fillMaxWidth, so the whole 60dp full-width row is the
        // tap target, not just the icon or the text.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable { onTakePhotoClicked() },
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ColorFilter.tint recolours the drawable to buttonBackground, the same colour as the
            // label beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_camera),
                contentDescription = "Take photo",
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(ThemeDefaults.buttonBackground)
            )
            Text(
                text = stringResource(id = R.string.take_photo),
                color = ThemeDefaults.buttonBackground,
                style = AppTypography2.title2
            )
        }
        // This row uses the same layout as the camera row; only the icon, text and callback
        // differ.
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .clickable { onSelectFromGalleryClicked() },
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_picture),
                contentDescription = "Select from gallery",
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(color = ThemeDefaults.buttonBackground)
            )
            Text(
                text = stringResource(id = R.string.select_from_gallery),
                color = ThemeDefaults.buttonBackground,
                style = AppTypography2.title2
            )
        }
    }
}
