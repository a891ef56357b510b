/*
 * Builds the advanced settings screen and the dimmed overlays it can show. AdvancedSettingsScreen
 * keeps four false-initialised flags for the cancel and delete dialogs, the subscription warning
 * and the delete progress. It passes those state holders, the view model and the callbacks to
 * AdvancedSettingsContent inside a Scaffold. Each of the three overlay composables puts its
 * content through DimmedOverlay, which lays a translucent black layer over the whole area with a
 * rounded card on top. TrackingFeatureRow lays out one line of icon, label and check mark.
 */
package com.selrovan.account.advanced

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.play_billing.k0_2
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
internal fun AdvancedSettingsScreen(
    modifier: Modifier.Companion,
    viewModel: AdvancedSettingsProdViewModel,
    onSubscriptionCancel: () -> Unit,
    onAccountDeleted: () -> Unit
) {
    // Each flag stays a MutableState object rather than being unwrapped with by, so the content
    // receives the holders themselves; remember keeps them across recompositions.
    var showCancelProDialog = remember() {
        mutableStateOf(false)
    }
    var showDeleteAccountDialog = remember() {
        mutableStateOf(false)
    }
    var showSubscriptionWarning = remember() {
        mutableStateOf(false)
    }
    var showDeleteProgress = remember() {
        mutableStateOf(false)
    }

    // This is null when the composition provides no dispatcher owner, and the safe call in the top
    // bar then makes the navigation callback do nothing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold(
        modifier = modifier,
        topBar = {
            k0_2.a(title = "", onNavigationIcon = { backPressedDispatcher?.onBackPressed() })
        },
        content = { paddingValues ->
            AdvancedSettingsContent(
                modifier.padding(paddingValues = paddingValues),
                onSubscriptionCancel,
                showCancelProDialog,
                showDeleteAccountDialog,
                showDeleteProgress,
                showSubscriptionWarning,
                viewModel,
                onAccountDeleted,
            )(paddingValues)
        }
    )
}

@Composable
internal fun SubscriptionOptionsOverlay(
    modifier: Modifier,
    onPrimaryClick: () -> Unit,
    onDismissClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    DimmedOverlay(modifier = modifier) {
        KeepProContent(
            onPrimaryClick = onPrimaryClick,
            onDismissClick = onDismissClick,
            onLinkClick = onLinkClick
        )
    }
}

@Composable
internal fun DeleteAccountOverlay(
    modifier: Modifier,
    onCancelClick: () -> Unit,
    onConfirmClick: AdvancedSettingsAction,
    onBackClick: () -> Unit
) {
    // The action is wrapped in a lambda that invokes it, so the content receives a plain function.
    DimmedOverlay(modifier = modifier) {
        DeleteAccountContent(
            onCancelClick = onCancelClick,
            onConfirmClick = { onConfirmClick() },
            onBackClick = onBackClick
        )
    }
}

@Composable
internal fun ConfirmationOverlay(
    modifier: Modifier,
    primaryLabel: String,
    secondaryLabel: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onHeaderClick: () -> Unit
) {
    DimmedOverlay(modifier = modifier) {
        UpgradePaywallContent(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onHeaderClick = onHeaderClick,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel
        )
    }
}

@Composable
internal fun DimmedOverlay(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The outer box starts from a fresh Modifier, so the caller's modifier shapes only the inner
    // card, while the 30% black layer fills the full width and height.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.3f))
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Order matters here: clipping before background rounds the card's corners, and padding
        // after background keeps the 20dp inset inside the coloured area.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.currentQuabetroColors.componentBackground)
                .padding(20.dp),
        ) {
            content()
        }
    }
}

@Composable
internal fun TrackingFeatureRow(iconRes: Int, labelRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Image(painter = painterResource(iconRes), contentDescription = "macro tracking")

        // Weight 1f gives the label all the width left after both images, which pushes the check
        // mark to the end of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            text = stringResource(labelRes),
            textAlign = TextAlign.Start,
            style = AppTypography2.label4.copy(textAlign = TextAlign.Start)
        )

        // A 10dp corner radius on a 20dp square clips to a circle, so the black background shows
        // as a round badge behind the check icon.
        Image(
            painter = painterResource(R.drawable.ic_check_30),
            contentDescription = "macro tracking",
            modifier = Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black)

        )
    }
}
