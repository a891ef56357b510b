/*
 * Lays out the sync section of the settings panel: a Health Connect row, a Fitbit row, an optional
 * step-tracking row and an export-logs row, in that order. Each row takes its subtitle or
 * visibility flag from uiState. Trailing content is delegated to ConnectionRowContent,
 * ConnectionRowWithActionContent and ExportLogsRowContent, which receive the callback, view model,
 * launcher and scope passed in. The step row only sets showDialog, so showing the dialog is left
 * to whoever owns that state.
 */
package com.selrovan.account.settingspanel

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.forms.TitleValueRow
import com.selrovan.account.myprofile.DeferredAction
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import kotlinx.coroutines.CoroutineScope
import textutil.capitalizeFirst
import theme2.AppTypography2

/**
 * Reading uiState.value during composition makes this recompose whenever the view state changes.
 */
@Composable
fun SettingsSyncContent(
    uiState: State<SettingsPanelViewState>,
    callback: FragmentCallbackLambda,
    viewModel: SettingsPanelProdViewModel,
    fitbitLauncher: ManagedActivityResultLauncher<*, *>,
    context: Context,
    coroutineScope: CoroutineScope,
    profileNavigator: DeferredAction,
    showDialog: MutableState<Boolean>,
) {
    val healthConnectTitle = stringResource(com.selrovan.account.R.string.health_connect_sync_title)
    ShareRow(
        modifier = null,
        leadingDrawableRes = com.selrovan.account.R.drawable.ic_health_connect_logo, title = healthConnectTitle,
        subTitle = uiState.value.healthConnectSubTitle,
        startDrawable = { ConnectionRowContent(callback, uiState, viewModel, fitbitLauncher, context)(this) })
    val fitbitTitle = stringResource(com.selrovan.account.R.string.fitbit_title)
    ShareRow(
        modifier = null,
        leadingDrawableRes = com.selrovan.account.R.drawable.vec_upgrade_feature_fitbit, title = fitbitTitle,
        subTitle = uiState.value.fitbitSubTitle,
        startDrawable = {
            ConnectionRowWithActionContent(
                callback,
                coroutineScope, viewModel, profileNavigator, uiState
            )(this)
        })

    // Step tracking row, shown only when the state enables it; tapping it sets showDialog.
    if (uiState.value.showStepPickerRow) {
        val stepClick = Modifier.clickable(onClick = { showDialog.value = true })
        val encodedStepTitle = stringResource(com.selrovan.account.R.string.step_tracking_title)
        val encodedStepSubTitle = stringResource(uiState.value.stepTracking.description()).capitalizeFirst()
        TitleValueRow(
            modifier = stepClick,
            title = encodedStepTitle,
            titleStyle = AppTypography2.label1,
            value = encodedStepSubTitle,
            valueStyle = AppTypography2.label1)
    }

    val encodedExportTitle = stringResource(com.selrovan.account.R.string.export_logs_title)
    val encodedExportSubtitle = stringResource(com.selrovan.account.R.string.export_logs_description)
    ShareRow(
        modifier = null,
        leadingDrawableRes = com.selrovan.account.R.drawable.ic_export, title = encodedExportTitle,
        subTitle = encodedExportSubtitle,
        startDrawable = { ExportLogsRowContent(callback, uiState) })
}
