/*
 * Builds the profile body as a vertical stack of up to three optional blocks, 20dp apart. They
 * always appear in this order: weight progress, a pill button, then the milestones card. Boolean
 * flags decide which blocks appear, and data and callbacks pass through unchanged to the child
 * composables.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.WeightStatsSupplier
import com.selrovan.compose.widgets.PillButton
import theme2.LocalQuabetroColors

@Composable
fun ProfileContent(
    modifier: Modifier = Modifier,
    weightData: WeightStatsSupplier,
    milestones: List<String>,
    showWeightProgress: Boolean,
    showMilestones: Boolean,
    showOrderButton: Boolean,
    showProBanner: Boolean,
    onSeeDetailsClicked: () -> Unit,
    onOrderTapped: () -> Unit,
    onDiscoverProClicked: () -> Unit
) {
    // colors
    val quabetroColors = LocalQuabetroColors.current

    // The background uses viewBackground from LocalQuabetroColors, so it follows whichever colors
    // the enclosing composition provides.
    Column(
        modifier = modifier
            .background(quabetroColors.viewBackground),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (showWeightProgress) {
            WeightProgress(
                data = weightData,
                onSeeDetailsClicked = onSeeDetailsClicked
            )
        }

        // The pill button shows only when showProBanner is false, and is hidden when it is true.
        if (!showProBanner) {
            PillButton(
                onClick = onDiscoverProClicked
            )
        }

        // showOrderButton matters only when showMilestones is true, because the order button lives
        // inside MilestonesSection.
        if (showMilestones) {
            MilestonesSection(
                milestones = milestones,
                showOrderButton = showOrderButton,
                onOrderTapped = onOrderTapped
            )
        }
    }
}
