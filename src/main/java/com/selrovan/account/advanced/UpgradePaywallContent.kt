/*
 * Renders a stateless upgrade paywall whose buttons only forward clicks to callbacks supplied by
 * the caller. A centered column stacks a right-aligned header button, an image, a title and a
 * subtitle, then a filled primary button and a transparent secondary one. The caller also supplies
 * both button labels, so what each click does and what the buttons say are decided outside.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selrovan.account.R

import theme2.AppTypography2
import theme2.currentQuabetroColors
import theme2.ThemeDefaults

/**
 * Each of the three callbacks is wired to exactly one button, and nothing is remembered between
 * recompositions.
 */
@Composable
fun UpgradePaywallContent(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onHeaderClick: () -> Unit,
    primaryLabel: String,
    secondaryLabel: String
) {
    // The 12 dp gap applies between every child, so all six children are evenly spaced.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header action aligned to the end of the row
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Zero elevation and a transparent background leave only the icon visible, and the
            // content lambda runs in the button's RowScope, which is why `this` is passed on.
            Button(
                onClick = onHeaderClick,
                elevation = ButtonDefaults.elevation(0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                content = { CloseIconContent.closeIconA(this) }
            )
        }

        // FillWidth scales the drawable to the 132 dp width with its aspect ratio kept, inside a
        // fixed 80 dp height.
        Image(
            painter = painterResource(R.drawable.ic_88_percent),
            contentDescription = "Keep Pro",
            modifier = Modifier
                .width(132.dp)
                .height(80.dp),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = stringResource(R.string.title_88_percent),
            color = ThemeDefaults.buttonBackground,
            style = AppTypography2.title4.copy(
                textAlign = TextAlign.Center
            )
        )
        // The color comes from selectByTheme, given two theme defaults instead of one fixed color.
        Text(
            text = stringResource(R.string.give_us_a_chance),
            color = MaterialTheme.currentQuabetroColors
                .selectByTheme(ThemeDefaults.darkPrimary, ThemeDefaults.accentLight),
            style = AppTypography2.label4
        )
        // Zero content padding leaves all inner spacing to ButtonLabel.
        Button(
            onClick = onPrimaryClick,
            elevation = ButtonDefaults.elevation(0.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeDefaults.warningAmber),
            contentPadding = PaddingValues(0.dp)
        ) {
            ButtonLabel(primaryLabel)
        }

        // Unlike the primary button, this one keeps the default shape and has a transparent
        // background, so only its label shows.
        Button(
            onClick = onSecondaryClick,
            elevation = ButtonDefaults.elevation(0.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
        ) {
            ThemedButtonLabel(secondaryLabel)
        }
    }
}
