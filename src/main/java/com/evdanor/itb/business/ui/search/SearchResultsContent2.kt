/*
 * Renders search results as a vertically scrolling, horizontally centred lazy list whose rows are
 * declared by SearchSectionListBuilder. Every input arrives through the constructor. On each
 * invocation inside composition, all inputs except the list state go unchanged to the builder,
 * which serves as the LazyColumn's content lambda. Scroll position lives in the supplied
 * LazyListState, so the caller owns it and it survives recomposition as long as the caller keeps
 * the same instance.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.viewmodel.SearchResult2
import com.evdanor.itb.common.db.enums.MealPlan2
import sh.calvin.reorderable.y0_2
import state.SearchTab

class SearchResultsContent2(private val listState: LazyListState,
                            private val showAll: Boolean,
                            private val viewModel: SearchResult2,
                            private val uiState: SearchTab,
                            private val fragment: SearchFragment,
                            private val items: List<Any>,
                            private val secondaryItems: List<Any>,
                            private val filterType: MealPlan2,
                            private val isEditing: Boolean,
                            private val reorderState: y0_2,
                            private val stateA: State<Boolean>,
                            private val stateB: State<Boolean>,
                            private val stateC: State<Int>,
                            private val onAction: () -> Unit) {
    @Composable
    operator fun invoke() {
        val listState = this.listState
        val showAll = this.showAll
        val viewModel = this.viewModel
        val uiState = this.uiState
        val fragment = this.fragment
        val items = this.items
        val secondaryItems = this.secondaryItems
        val filterType = this.filterType
        val isEditing = this.isEditing
        val reorderState = this.reorderState
        // The three State holders are passed through unread, so their current values are read
        // inside the builder rather than at this call site.
        val stateA = this.stateA
        val stateB = this.stateB
        val stateC = this.stateC
        val onAction = this.onAction
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = SearchSectionListBuilder(
                showAll = showAll,
                viewModel = viewModel,
                uiState = uiState,
                fragment = fragment,
                items = items,
                secondaryItems = secondaryItems,
                filterType = filterType,
                isEditing = isEditing,
                reorderState = reorderState,
                stateA = stateA,
                stateB = stateB,
                stateC = stateC,
                onAction = onAction
            )
        )
    }
}
