/*
 * Draws the activity fragment's progress tab row in Compose. It builds one tab per ProgressTab
 * entry and observes the view model's date range. From that range, ProgressStateDerivation derives
 * the selected tab's title resource, so the highlighted title follows range changes. Tab actions
 * go to ProgressFragmentCallbacks.
 */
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

internal class ActivityProgressTabsContent(private val fragment: ProgressActivityFragment) {
    @Composable
    operator fun invoke() {
        val tabs = ProgressTab.values().map { TabModel(title = stringResource(id = it.titleRes)) }
        val dateRange = fragment.viewModel.dateRangeView.collectAsState()
        // Remembering the derived state keeps one instance across recompositions, and it
        // recomputes only when the date range value changes.
        val rangeTitleRes by remember {
            derivedStateOf(ProgressStateDerivation(dateRange, 1))
        }
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            tabs = ArrayList(tabs),
            selectedTabTitle = stringResource(id = (rangeTitleRes as Number).toInt()),
            onAction = ProgressFragmentCallbacks(fragment, 1),
            arrangement = Arrangement.SpaceBetween
        )
    }
}
