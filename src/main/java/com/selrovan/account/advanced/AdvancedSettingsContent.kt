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

import androidx.media3.datasource.cache.a_2
import com.selrovan.account.R
import kotlinx.coroutines.launch
import theme2.AppTypography2
import theme2.QuabetroTheme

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
    /**
     * This class is the composable content lambda itself, so its fields act as captured state. The
     * MutableState flags are owned by the caller.
     */
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The caller's modifier goes on the Column, not here. The Box takes only the scaffold
        // padding.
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
                    color = QuabetroTheme.currentQuabetroColors(MaterialTheme).titleColor,
                    style = AppTypography2.heading1,
                )
                Button(
                    modifier = a_2.e(25f, Modifier),
                    onClick = { showCancelProDialog.value = true },
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        ),
                    contentPadding = PaddingValues(0.dp),
                    content =
                        AdvancedSettingsComposables.headerLambda,
                )
                Button(
                    modifier = a_2.e(25f, Modifier),
                    onClick = { showDeleteAccountDialog.value = true },
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(25.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = Color.Transparent,
                        ),
                    contentPadding = PaddingValues(0.dp),
                    content = AdvancedSettingsComposables.rowLambda,
                )
            }
            // The overlays come after the Column in the Box, so they draw on top of it. If several
            // flags are true at once, the later ones draw above the earlier ones.
            if (showDeleteAccountDialog.value) {
                // This is the first step of deletion. Confirming swaps this dialog for the
                // progress overlay, and the account is deleted only from that overlay's request.
                AdvancedSettingsScreens.ConfirmationOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    buttonText = stringResource(id = R.string.keep_tracking),
                    headerText = stringResource(id = R.string.delete_account),
                    onButtonAction = { showDeleteAccountDialog.value = false },
                    onHeaderAction = {
                        showDeleteAccountDialog.value = false
                        showDeleteProgress.value = true
                    },
                    onOutsideAction = { showDeleteAccountDialog.value = false },
                )
            }
            if (showCancelProDialog.value) {
                // This is the first step of cancellation. Confirming opens the subscription
                // warning, and onSubscriptionCancel runs only after its yes action.
                AdvancedSettingsScreens.ConfirmationOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    buttonText = stringResource(id = R.string.keep_pro),
                    headerText = stringResource(id = R.string.cancel_subs),
                    onButtonAction = { showCancelProDialog.value = false },
                    onHeaderAction = {
                        showCancelProDialog.value = false
                        showSubscriptionWarning.value = true
                    },
                    onOutsideAction = { showCancelProDialog.value = false },
                )
            }
            // The scope is remembered at Box level, outside the overlay's if, so a running
            // deletion is not cancelled when the progress overlay is dismissed or hidden. It is
            // cancelled only when this content leaves composition.
            val scope = rememberCoroutineScope()
            if (showDeleteProgress.value) {
                AdvancedSettingsScreens.DeleteAccountOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    onDismiss = { showDeleteProgress.value = false },
                    onDeleteRequest = {
                        scope.launch {
                            // deleteAccount runs first. If it throws, the progress overlay stays
                            // visible and onAccountDeleted is not called.
                            viewModel.deleteAccount()
                            // The overlay is hidden before onAccountDeleted runs, so the flag is
                            // already cleared if that callback navigates away.
                            showDeleteProgress.value = false
                            onAccountDeleted()
                        }
                    },
                    onOutsideAction = { showDeleteProgress.value = false },
                )
            }
            // Clearing the flag before calling onSubscriptionCancel keeps the warning from showing
            // again on the next recomposition.
            if (showSubscriptionWarning.value) {
                AdvancedSettingsScreens.SubscriptionOptionsOverlay(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                    onNoAction = { showSubscriptionWarning.value = false },
                    onYesAction = {
                        showSubscriptionWarning.value = false
                        onSubscriptionCancel()
                    },
                    onOutsideAction = { showSubscriptionWarning.value = false },
                )
            }
        }
    }
}
