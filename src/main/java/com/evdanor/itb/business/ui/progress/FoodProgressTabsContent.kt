/*
 * Draws the food fragment's progress tab row in Compose: one tab per ProgressTab entry, with the
 * selected title derived from the observed date range through ProgressStateDerivation in mode 2.
 * Tab actions go to an ActionHandler built with the fragment.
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
import app.comment.posting.ActionHandler
import com.selrovan.compose.widgets.TabModel
import com.selrovan.compose.widgets.TabRow
import app.navigation2.ProgressTab

internal class FoodProgressTabsContent(private val fragment: ProgressFoodFragment) {
    @Composable
    operator fun invoke() {
        val tabs = ProgressTab.entries.map { TabModel(title = stringResource(id = it.titleRes)) }
        val dateRange = fragment.viewModel.dateRangeView.collectAsState()
        // The derived state is remembered across recompositions and recomputes only when the date
        // range value changes.
        val rangeTitleRes by remember {
            derivedStateOf(ProgressStateDerivation(dateRange, 2))
        }
        TabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 0.dp),
            tabs = ArrayList(tabs),
            selectedTabTitle = stringResource(id = (rangeTitleRes as Number).toInt()),
            onAction = ActionHandler(fragment, 20)::invoke,
            arrangement = Arrangement.SpaceBetween
        )
    }
}
