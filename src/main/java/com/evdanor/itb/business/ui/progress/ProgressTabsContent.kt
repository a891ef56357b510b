/*
 * Draws the progress tab row. The tab titles come from every ProgressTab, and the highlighted tab
 * follows the view model's date range. Taps are passed to the fragment's onTabPositionChanged.
 */
package com.evdanor.itb.business.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.TabModel
import com.selrovan.compose.widgets.TabRow
import app.navigation2.ProgressTab

class ProgressTabsContent (
    private val fragment: ProgressWeightFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Titles are resolved from resources on each composition, in enum order.
        val tabs = ProgressTab.values().map { TabModel(stringResource(it.titleRes)) }

        val dateRangeState = fragment.viewModel.dateRangeView.collectAsState()
        // The derived state lets this content recompose only when the title resource changes, not
        // on every date range emission.
        val dateRangeStringState = remember { derivedStateOf { dateRangeState.value.titleRes } }

        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            tabs = ArrayList(tabs),
            selectedTabTitle = stringResource(id = dateRangeStringState.value),
            arrangement = Arrangement.SpaceBetween,
            onAction = fragment::onTabPositionChanged
        )
    }
}
