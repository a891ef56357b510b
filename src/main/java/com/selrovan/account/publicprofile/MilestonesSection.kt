/*
 * Renders a titled milestones card: a heading from string resources, then a rounded panel holding
 * a horizontally scrolling row of milestone labels and, when asked for, an order button below it.
 * All content comes in through parameters and nothing is remembered here. A tap on the button is
 * passed straight to onOrderTapped, so the caller decides what happens.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.account.R
import theme2.ThemeDefaults
import theme2.AppTypography2
import theme2.currentQuabetroColors

/**
 * An empty milestones list is allowed and just leaves the row blank. Duplicate strings are each
 * drawn, because items are placed by position.
 */
@Composable
fun MilestonesSection(
    modifier: Modifier = Modifier,
    milestones: List<String>,
    showOrderButton: Boolean,
    onOrderTapped: () -> Unit
) {
    // The outer column only spaces the heading 8dp above the panel. The caller's modifier applies
    // to this outer column, not to the panel.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.milestone_title),
            color = MaterialTheme.currentQuabetroColors.primaryTextColor,
            style = AppTypography2.title4,
        )

        // clip comes before background so the fill is painted inside the rounded corners. Swapping
        // the two would paint square corners that stick out past the 10dp rounding.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.currentQuabetroColors.componentBackground),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The fixed 90dp height means the row keeps its size even when the list is empty. The
            // 18dp value is used both for the end padding and for the gap between labels.
            LazyRow(
                modifier = Modifier.height(90.dp),
                contentPadding = PaddingValues(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each string gets a literal prefix, so "5 kg lost" shows as "Milestone: 5 kg
                // lost".
                items(milestones) { milestone ->
                    Text(
                        text = "Milestone: $milestone",
                        color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }

            // When present, the button sits inside the rounded panel, 8dp below the row. It is
            // flat, with zero elevation and zero padding, and filled with
            // ThemeDefaults.outlineGray.
            if (showOrderButton) {
                Button(
                    onClick = onOrderTapped,
                    modifier = Modifier.height(50.dp),
                    shape = RectangleShape,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ThemeDefaults.outlineGray
                    ),
                    contentPadding = PaddingValues(0.dp),
                    content = {}
                )
            }
        }
    }
}
