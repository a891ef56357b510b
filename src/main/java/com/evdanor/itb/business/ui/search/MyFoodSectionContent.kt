package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import searchmodel.SearchTab

/**
 * Composable content showing the search tabs with the "My Food" section selected.
 */
object MyFoodSectionContent {

    @Composable
    operator fun invoke() {
        // The fixed flags always show the tabs unlocked and with Zero Bites, with MY_FOOD selected.
        // Tab clicks do nothing, so the selection never changes here.
        SearchTabsComposables.SearchTabs(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            selectedTab = SearchTab.MY_FOOD,
            isUnlocked = true,
            showZeroBites = true,
            onAction = { }
        )
    }
}
