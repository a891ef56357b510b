/*
 * Builds a centred column with a two-part caption above a full-width action button. The caption
 * joins the points text and a formatted serving description into one annotated string, giving each
 * part its own span style. The enabled flag and didTapTrack go straight to the button, and
 * spacerHeight calls of 10.0 and 40.0 space out the parts.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrovan.compose.R
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

@Composable
fun TrackPointsSection(
    modifier: Modifier = Modifier,
    trackPoints: String,
    servingInfoDescription: String,
    actionButtonTitle: String,
    enabled: Boolean = true,
    didTapTrack: () -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // One Text with two spans keeps both parts on a shared baseline and lets them wrap as a
        // single paragraph.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = ThemeDefaults.outlineGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(trackPoints)
                }
                // The plain space is appended outside both styled blocks, so it takes the Text's
                // default style rather than either span's.
                append(" ")
                // The serving span takes its colour from currentQuabetroColors().pickColor, while
                // the points span always uses outlineGray.
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.currentQuabetroColors.selectByTheme(
                            ThemeDefaults.darkPrimary,
                            Color.White
                        ),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    // stringResource fills the for_servings format string with
                    // servingInfoDescription, so the wording around the description comes from
                    // resources.
                    append(stringResource(R.string.for_servings, servingInfoDescription))
                }
            },
            modifier = Modifier.padding(top = 10.dp)
        )
        spacerHeight(10.0)
        // heightIn sets a 50 dp minimum height that the button can grow past. Padding comes before
        // fillMaxWidth, so the button fills the width left after 20 dp on each side.
        ButtonWidgets.roundedContentButton(
            modifier = Modifier
                .heightIn(min = 50.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            enabled = enabled,
            onClick = didTapTrack
        ) {
            CenteredText(actionButtonTitle)()
        }
        spacerHeight(40.0)
    }
}
