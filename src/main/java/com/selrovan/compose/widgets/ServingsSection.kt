/*
 * Lays out the bottom action area of a servings editor. It shows an optional two-style line with
 * the amount and a servings label, then a row with an optional delete button beside a wide primary
 * button. Both clicks go straight to the supplied callbacks, so the composable keeps no state of
 * its own.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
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
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun servingsSection(
    modifier: Modifier,
    amountText: String? = null,
    forServings: String? = null,
    primaryButtonTitle: String,
    shouldShowDeleteButton: Boolean,
    onDeleteClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The amount line appears only when both amountText and forServings are non-null. If
        // either is missing, the line and the spacer after it are skipped, and the button row sits
        // at the top of the column.
        if (amountText != null && forServings != null) {
            Text(
                text = buildAnnotatedString {
                    // The amount keeps a fixed gray in both themes, unlike the servings text
                    // below, whose color follows the light or dark theme.
                    withStyle(
                        style = SpanStyle(
                            color = ThemeDefaults.outlineGray,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(amountText)
                    }

                    // This separator is outside both styled spans, so it carries the Text's
                    // default style.
                    append(" ")

                    withStyle(
                        style = SpanStyle(
                            color = MaterialTheme.currentQuabetroColors.selectByTheme(
                                lightValue = ThemeDefaults.darkPrimary,
                                darkValue = Color.White
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        // forServings is passed as the format argument of the for_servings
                        // resource, so the words around it come from that resource.
                        append(stringResource(R.string.for_servings, forServings))
                    }
                },
                modifier = Modifier.padding(top = 10.dp)
            )

            spacerHeight(10.0)
        }

        // spacedBy puts 10dp between the buttons only when both are shown. With the delete button
        // hidden, the primary button alone spans the row inside the 20dp side padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (shouldShowDeleteButton) {
                // Zero elevation, a transparent background and zero padding leave only
                // TrashIconContent visible, while the button still handles clicks.
                Button(
                    onClick = onDeleteClicked,
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = TrashIconContent
                )
            }

            // In the row, fillMaxWidth takes whatever width is left after the delete button.
            // heightIn keeps the button at least 50dp tall even for a short title.
            ButtonWidgets.roundedContentButton(
                modifier = Modifier
                    .heightIn(min = 50.dp)
                    .fillMaxWidth(),
                onClick = onPrimaryButtonClicked
            ) { CenteredText(primaryButtonTitle)() }
        }
    }
}
