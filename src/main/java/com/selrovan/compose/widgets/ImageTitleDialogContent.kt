/*
 * Builds a white dialog card entirely from resource ids and callbacks held in constructor fields,
 * then emits it when the instance is invoked from composable code. A top-aligned column stacks a
 * close icon button, a full-width image, a centered title, a justified message and a bordered
 * primary button. A second bordered button follows only when both its callback and its label
 * resource are supplied. The close icon runs onClick, the primary button onPrimaryClick and the
 * secondary button onSecondaryClick.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppShapes
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * Dialog body with a close button, an image, a title, a message, a primary button and an
 * optional secondary button.
 */
class ImageTitleDialogContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val imageRes: Int,
    private val titleRes: Int,
    private val messageRes: Int,
    private val buttonRes: Int,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: (() -> Unit)?,
    private val secondaryButtonRes: Int?,
) {
    /**
     * Every id is resolved while composing, through painterResource and stringResource, not when
     * the object is constructed.
     */
    @Composable
    operator fun invoke() {
        // The caller's modifier comes first. The card then takes 90% of the available width, wraps
        // its height and paints white in the large theme shape. Its 20dp bottom padding keeps the
        // last button off the edge.
        return Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                modifier
                    .fillMaxWidth(0.9f)
                    .wrapContentHeight()
                    .background(Color.White, shape = AppShapes.shapes.large)
                    .padding(bottom = 20.dp),
        ) {
            // The button aligns to End, overriding the column's Start alignment, which puts it in
            // the top corner; its 20dp padding also spaces the image below it.
            IconButton(
                modifier =
                    Modifier
                        .padding(20.dp)
                        .align(Alignment.End),
                onClick = onClick,
            ) {
                // The glyph comes from the widget module's R class rather than from a field, so
                // every instance shows the same close icon tinted accent blue.
                Icon(painterResource(com.evdanor.itb.widget.R.drawable.ic_close), null, tint = ThemeDefaults.accentBlue)
            }
            // The image spans the full card width with no side padding and no content description.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Because the column aligns children to Start, the title is centered on its own with
            // align. The padding added after align sits inside the aligned bounds.
            Text(
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                style = AppTypography2.avenirBlack(),
                text = stringResource(titleRes),
            )
            // The message fills the width so Justify can stretch its lines between the 20dp side
            // paddings; 15dp separates it from the title.
            Text(
                textAlign = TextAlign.Justify,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 15.dp),
                style = AppTypography2.avenirLight(),
                text = stringResource(messageRes),
            )
            // The label is uppercased after being resolved. It has top padding but no bottom
            // padding, so spacing below comes from the secondary button or the card's bottom
            // padding.
            ButtonWidgets.borderedButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                title = stringResource(buttonRes).uppercase(),
                onClick = onPrimaryClick,
            )
            // If only one of the two values is set, no secondary button is drawn; the null check
            // also smart-casts both for use below.
            if (onSecondaryClick != null && secondaryButtonRes != null) {
                val colorScheme = MaterialTheme.currentQuabetroColors
                // With no top padding, this button sits right under the primary one. It uses a 1dp
                // border in the secondary title color and the theme's secondary button colors.
                ButtonWidgets.borderedButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                    border = BorderStroke(1.dp, colorScheme.buttons.secondaryTitleColor),
                    colors = ThemeDefaults.secondaryButtonColors(),
                    onClick = onSecondaryClick,
                    title = stringResource(secondaryButtonRes).uppercase(),
                )
            }
        }
    }
}
