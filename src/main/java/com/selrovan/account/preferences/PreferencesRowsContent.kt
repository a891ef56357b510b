/*
 * Lays out the preferences screen rows from the current view state. Picker rows report a
 * PreferenceItem through onWeekStartClick. Toggle rows get handler objects that write into the
 * view model. Which rows appear depends on the plan, Pro status and the banner's canShow flag, all
 * read from uiState on each recomposition.
 */
package com.selrovan.account.preferences

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.forms.TitleRow
import com.selrovan.compose.widgets.ProBadgeLabel
import theme2.AppTypography2
import com.selrovan.account.R

@Composable
fun PreferencesRowsContent(
    onWeekStartClick: (PreferenceItem) -> Unit,
    onSecondaryMetricClick: () -> Unit,
    viewModel: PreferencesViewModel,
    uiState: State<PreferencesViewState>
) {
    // Always shown. The click passes NEXT_WEEK_STARTS, so the caller tells the pickers apart by
    // item, not by callback.
    InfoRow(
        modifier = Modifier.clickable {
            onWeekStartClick(PreferenceItem.NEXT_WEEK_STARTS)
        },
        title = stringResource(R.string.next_week_starts_title),
        value = uiState.value.nextWeekStarts
    )
    // Both allowance rows appear only for users on the Bites plan and reuse the same callback with
    // their own item.
    if (uiState.value.userIsBitesPlan) {
        InfoRow(
            modifier = Modifier.clickable {
                onWeekStartClick(PreferenceItem.EXTRA_ALLOWANCE)
            },
            title = stringResource(R.string.extra_allowance_title),
            value = uiState.value.extraAllowance
        )
        InfoRow(
            modifier = Modifier.clickable {
                onWeekStartClick(PreferenceItem.ACTIVITY_ALLOWANCE)
            },
            title = stringResource(R.string.activity_allowance_title),
            value = uiState.value.activityAllowance
        )
    }

    // Pro users get a value row that opens the SECONDARY_METRIC picker. Everyone else gets a
    // title-only row with a Pro badge, and its click goes to onSecondaryMetricClick instead.
    if (uiState.value.isPro){
        InfoRow(
            modifier = Modifier.clickable(
                onClick = {
                    onWeekStartClick(PreferenceItem.SECONDARY_METRIC)
                },
            ),
            title = stringResource(R.string.secondary_metric_title),
            value = uiState.value.secondaryMetric
        )
    }else{
        TitleRow(
            modifier = Modifier.clickable(
                onClick = { onSecondaryMetricClick() },
            ),
            title = stringResource(R.string.secondary_metric_title),
            style = AppTypography2.label1,
            trailingView = { ProBadgeLabel.ProBadge() }
        )
    }

    // Each recomposition builds a new handler wrapping the view model. The handler object carries
    // no state of its own beyond that reference.
    ToggleRow(
        title = stringResource(R.string.show_streaks_title),
        isOn = uiState.value.showStreaks,
        onToggle = ShowStreaksToggle(viewModel)
    )
    ToggleRow(
        title = stringResource(R.string.show_water_title),
        isOn = uiState.value.showWaterTracking,
        onToggle = ShowWaterTrackingToggle(viewModel)
    )
    // Decimal formatting is offered only on the Bites plan, the same gate as the allowance rows.
    if (uiState.value.userIsBitesPlan) {
        ToggleRow(
            title = stringResource(R.string.use_decimals_title),
            isOn = uiState.value.useDecimals,
            onToggle = UseDecimalsToggle(viewModel)
        )
    }

    // Hidden entirely when canShow is false. Toggling changes only showBanner, so the row stays
    // visible after it is switched off.
    if (uiState.value.glpBannerState.canShow) {
        ToggleRow(
            title = stringResource(R.string.show_glp1_info),
            isOn = uiState.value.glpBannerState.showBanner,
            onToggle = GlpBannerToggleRef(viewModel)
        )
    }
}
