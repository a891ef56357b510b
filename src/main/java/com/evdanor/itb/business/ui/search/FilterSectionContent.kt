/*
 * Draws the search tab row and reads the selected tab and meal plan from Compose State, so the row
 * recomposes when either changes. Each tab action builds a new CallbackDispatcher with code 16
 * from the fragment and the tab state, then invokes it with the action.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.common.db.enums.MealPlan2
import searchmodel.SearchTab
import theme2.QuabetroTheme
import theme2.ThemeDefaults

internal class FilterSectionContent(
    private val filterState: State<SearchTab>,
    private val editModeState: State<Boolean>,
    private val lossPlanState: State<MealPlan2>,
    private val fragment: SearchFragment
) {
    @Composable
    operator fun invoke() {
        // selectByTheme picks borderGray or lightPrimary for the background. isUnlocked is false
        // when userState holds null or isPro is not true. Zero-bites tabs follow the loss plan's
        // hasZeroBites.
        SearchTabsComposables.SearchTabs(
            modifier = Modifier
                .fillMaxWidth()
                .background(QuabetroTheme.LocalQuabetroColors.current.selectByTheme(ThemeDefaults.borderGray, ThemeDefaults.lightPrimary))
                .padding(vertical = 5.dp),
            selectedTab = filterState.value,
            isUnlocked = fragment.viewModel.userState.value?.isPro == true,
            showZeroBites = lossPlanState.value.hasZeroBites(),
            onAction = { CallbackDispatcher(16, fragment, filterState).invoke(it) }
        )
    }
}
