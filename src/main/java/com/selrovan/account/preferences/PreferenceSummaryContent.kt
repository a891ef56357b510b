/*
 * Shows weight and height unit rows from the current view state; tapping a row reports the
 * matching PreferenceItem, and the change itself is left to the caller.
 */
package com.selrovan.account.preferences

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.selrovan.account.R

@Composable
fun PreferenceSummaryContent(
    onValueChanged: (PreferenceItem) -> Unit,
    uiState: State<PreferencesViewState>
) {
    // Reading uiState.value here ties recomposition to state changes, so the rows refresh when the
    // units change.
    InfoRow(
        modifier = Modifier.clickable(
            onClick = { onValueChanged(PreferenceItem.WEIGHT) }
        ),
        title = stringResource(R.string.weight_title),
        value = uiState.value.weightUnit
    )

    InfoRow(
        modifier = Modifier.clickable(
            onClick = { onValueChanged(PreferenceItem.HEIGHT) }
        ),
        title = stringResource(R.string.height_title),
        value = uiState.value.heightUnit
    )
}
