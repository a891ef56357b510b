/*
 * Renders the advanced settings screen as a composable function object that receives scaffold
 * padding and shows a title plus two buttons, one for cancelling the subscription and one for
 * deleting the account. Every overlay is controlled by a MutableState flag owned by the caller,
 * and reading each flag's value during composition makes the screen recompose when it changes.
 * Each flow has two steps: a confirmation overlay whose destructive choice hides itself and raises
 * the next flag. Account deletion leads to a progress overlay whose confirm handler is an
 * AdvancedSettingsAction, and the cancel flow leads to a warning overlay that finally calls
 * onSubscriptionCancel.
 */
package com.selrovan.account.advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.draw.clip
import com.selrovan.account.R
import kotlinx.coroutines.launch
import theme2.AppTypography2
import theme2.currentQuabetroColors

class AdvancedSettingsContent(
    val modifier: Modifier,
    val onSubscriptionCancel: () -> Unit,
    val showCancelProDialog: MutableState<Boolean>,
    val showDeleteAccountDialog: MutableState<Boolean>,
    val showDeleteProgress: MutableState<Boolean>,
    val showSubscriptionWarning: MutableState<Boolean>,
    val viewModel: AdvancedSettingsProdViewModel,
    val onAccountDeleted: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // A Box lets every overlay declared after the Column stack on top of it, and it supplies
        // the scope that Modifier.align(Alignment.Center) needs.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = modifier.fillMaxHeight().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.advanced_title),
                    color = MaterialTheme.currentQuabetroColors.primaryTextColor,
                    style = AppTypography2.heading1,
                )
                // Zero elevation, zero content padding and a transparent background leave the look
                // to CancelSubscriptionButtonContent. The clip keeps the ripple inside the 25.dp
                // rounded shape.
                Button(
                    modifier = Modifier.clip(RoundedCornerShape(25.dp)),
                    onClick = { showCancelProDialog.value = true },
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        ),
                    contentPadding = PaddingValues(0.dp),
                    content =
                        { CancelSubscriptionButtonContent() },
                )
                // This button only opens the delete confirmation and never starts deletion itself.
                Button(
                    modifier = Modifier.clip(RoundedCornerShape(25.dp)),
                    onClick = { showDeleteAccountDialog.value = true },
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        ),
                    contentPadding = PaddingValues(0.dp),
                    content = { DeleteAccountButtonContent() },
                )
            }
            // Overlays are drawn in declaration order, so if several flags are true at once, the
            // later overlay sits above the earlier one.
            if (showDeleteAccountDialog.value) {
                // Only the secondary action moves the flow forward: it clears this flag and sets
                // showDeleteProgress in the same click, so the next frame shows the progress
                // overlay in place of this one. The primary and header clicks just close the
                // overlay.
                ConfirmationOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    primaryLabel = stringResource(id = R.string.keep_tracking),
                    secondaryLabel = stringResource(id = R.string.delete_account),
                    onPrimaryClick = { showDeleteAccountDialog.value = false },
                    onSecondaryClick = {
                        showDeleteAccountDialog.value = false
                        showDeleteProgress.value = true
                    },
                    onHeaderClick = { showDeleteAccountDialog.value = false },
                )
            }
            if (showCancelProDialog.value) {
                // This mirrors the delete confirmation. The secondary choice swaps this overlay
                // for the subscription warning and does not cancel anything yet.
                ConfirmationOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    primaryLabel = stringResource(id = R.string.keep_pro),
                    secondaryLabel = stringResource(id = R.string.cancel_subs),
                    onPrimaryClick = { showCancelProDialog.value = false },
                    onSecondaryClick = {
                        showCancelProDialog.value = false
                        showSubscriptionWarning.value = true
                    },
                    onHeaderClick = { showCancelProDialog.value = false },
                )
            }
            // Calling rememberCoroutineScope outside the if keeps its call position stable across
            // recompositions, so the same scope survives while showDeleteProgress toggles.
            val scope = rememberCoroutineScope()
            if (showDeleteProgress.value) {
                // Cancel and back only hide the overlay. Only onConfirmClick passes the scope,
                // flag, view model and onAccountDeleted on to AdvancedSettingsAction.
                DeleteAccountOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    onCancelClick = { showDeleteProgress.value = false },
                    onConfirmClick = AdvancedSettingsAction(scope, showDeleteProgress, viewModel, onAccountDeleted, 0),
                    onBackClick = { showDeleteProgress.value = false },
                )
            }
            // Of the three handlers, only onDismissClick calls onSubscriptionCancel, and it hides
            // the overlay before doing so. The primary and link clicks only hide it.
            if (showSubscriptionWarning.value) {
                SubscriptionOptionsOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    onPrimaryClick = { showSubscriptionWarning.value = false },
                    onDismissClick = {
                        showSubscriptionWarning.value = false
                        onSubscriptionCancel()
                    },
                    onLinkClick = { showSubscriptionWarning.value = false },
                )
            }
        }
    }
}
