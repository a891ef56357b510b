package com.evdanor.itb.business.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.TabModel
import com.selrovan.compose.widgets.TabRow
import app.navigation2.ProgressTab

class HomeProgressTabsContent(
    private val fragment: HomeProgressFragment
) {
    @Composable
    operator fun invoke() {
        // Tabs follow ProgressTab declaration order, and their titles are resolved again on each
        // composition.
        val tabs = ProgressTab.values().map { TabModel(title = stringResource(id = it.titleRes)) }
        val dateRangeView = fragment.viewModel.dateRangeView.collectAsState()
        // The selected title only changes when the collected range does.
        val selectedTitleRes by remember { derivedStateOf { dateRangeView.value } }
        TabRow(
            tabs = ArrayList(tabs),
            selectedTabTitle = stringResource(selectedTitleRes.titleRes),
            arrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // The clicked tab maps back to its ProgressTab by title, and the date range layout selects its period. `first` throws if no
            // entry matches, and if two entries share a title, the earlier one wins.
            fragment.binding.dateRangeLayout.onTabSelect(
                ProgressTab.entries.first { tab -> fragment.getString(tab.titleRes) == it.title }.dateRangeType
            )
        }
    }
}
