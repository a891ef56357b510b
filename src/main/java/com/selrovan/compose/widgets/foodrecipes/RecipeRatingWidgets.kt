/*
 * Renders a heading and a row of five identical star images; tapping a star reports its 1-based
 * position, from 1 for the leftmost to 5 for the rightmost, through the didRate callback. The
 * caller supplies the outer modifier and handles the chosen value; no rating is stored or
 * highlighted here, so every star looks the same whatever was picked.
 */
package com.selrovan.compose.widgets.foodrecipes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.shadow.thenIf

import com.selrovan.compose.R
import com.selrovan.compose.widgets.spacerHeight
import com.selrovan.compose.widgets.spacerWidth

import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * The modifier applies only to the outer column; the star row builds its own from a fresh
 * Modifier, so sizes or padding passed in do not reach the stars.
 */
@Composable
fun RatingStars(
    modifier: Modifier,
    readOnly: Boolean,
    didRate: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.rate_this_recipe),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.heading2,
        )
        // Fixed gap between the heading and the star row.
        spacerHeight(20.0)
        Row(
            modifier = Modifier.thenIf(!readOnly) {
                Modifier.alpha(0.5f)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Stars are laid out left to right, so the value passed to didRate equals the star's
            // position counted from the left; adding or reordering stars means updating each
            // literal.
            Image(
                painter = painterResource(id = R.drawable.ic_rate_star),
                contentDescription = stringResource(id = R.string.rate_star),
                modifier = Modifier.clickable {
                    didRate(1)
                }
            )
            // Each pair of neighbouring stars is separated by an 8.0 spacer, giving four gaps for
            // five stars.
            spacerWidth(8.0)
            Image(
                painter = painterResource(id = R.drawable.ic_rate_star),
                contentDescription = stringResource(id = R.string.rate_star),
                modifier = Modifier.clickable {
                    didRate(2)
                }
            )
            spacerWidth(8.0)
            Image(
                painter = painterResource(id = R.drawable.ic_rate_star),
                contentDescription = stringResource(id = R.string.rate_star),
                modifier = Modifier.clickable {
                    didRate(3)
                }
            )
            spacerWidth(8.0)
            Image(
                painter = painterResource(id = R.drawable.ic_rate_star),
                contentDescription = stringResource(id = R.string.rate_star),
                modifier = Modifier.clickable {
                    didRate(4)
                }
            )
            spacerWidth(8.0)
            Image(
                painter = painterResource(id = R.drawable.ic_rate_star),
                contentDescription = stringResource(id = R.string.rate_star),
                modifier = Modifier.clickable {
                    didRate(5)
                }
            )
        }
    }
}
