/*
 * Supplies the trailing content of the export-logs row, choosing between an Export button and a
 * PRO badge from uiState.isPro. Both branches route taps through RouteClickAction with the given
 * callback.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quabetro.spoonacular.search.FragmentCallbackLambda
import com.selrovan.account.R
import com.selrovan.compose.widgets.ButtonWidgets
import com.selrovan.compose.widgets.ProBadgeLabel

/** The Export button for PRO users; otherwise a clickable PRO badge. */
@Composable
fun RowScope.ExportLogsRowContent(
    callback: FragmentCallbackLambda,
    uiState: State<SettingsPanelViewState>,
) {
    if (uiState.value.isPro) {
        val title = stringResource(R.string.export_title).uppercase()
        // remember keyed on callback keeps one click action across recompositions and rebuilds it
        // only when callback changes. The two branches pass different codes, 7 and 8.
        val onExport = remember(callback) { RouteClickAction(callback, 7) }
        ButtonWidgets.defaultRoundedButton(title = title, onClick = onExport)
    } else {
        val onBadgeClick = remember(callback) { RouteClickAction(callback, 8) }
        ProBadgeLabel.ProBadge(false, Modifier.clickable(onClick = onBadgeClick))
    }
}
