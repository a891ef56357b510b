/*
 * Builds the horizontal row of search tabs, highlights the selected one, and on a tap reports the
 * tab type and scrolls the row to that tab. The tab list is rebuilt on each composition from enum
 * label resources. The zero-bites tab is optional, and recipes and brands are locked unless
 * unlocked. Each tab's identity is recovered from its label text.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrovan.compose.widgets.TabItem
import com.selrovan.compose.widgets.TabModel
import com.selrovan.compose.widgets.TabState
import kotlinx.coroutines.launch
import searchmodel.SearchTab

object SearchTabsComposables {

    @Composable
    fun SearchTabs(
        modifier: Modifier,
        selectedTab: SearchTab,
        isUnlocked: Boolean,
        showZeroBites: Boolean,
        onAction: (SearchTab) -> Unit
    ) {
        // The order here is the on-screen order: results, optional zero bites, favorites, my food,
        // recipes, brands. Indices shift by one with showZeroBites; e.g. favorites is at index 2
        // when zero bites is shown and at index 1 when it is not.
        val resources = mutableListOf<TabModel>()

        val results = SearchTab.RESULTS.labelResource
        resources.add(TabModel(stringResource(results)))
        if (showZeroBites) {
            val zeroBites = SearchTab.ZERO_BITES.labelResource
            resources.add(TabModel(stringResource(zeroBites)))
        }
        val favorites = SearchTab.FAVORITES.labelResource
        resources.add(TabModel(stringResource(favorites)))
        val myFood = SearchTab.MY_FOOD.labelResource
        resources.add(TabModel(stringResource(myFood)))
        val recipes = SearchTab.RECIPES.labelResource
        // Only recipes and brands depend on isUnlocked, and they become LOCKED when it is false.
        resources.add(
            TabModel(
                stringResource(recipes),
                if (isUnlocked) TabState.DEFAULT else TabState.LOCKED
            )
        )
        val brands = SearchTab.BRANDS.labelResource
        resources.add(
            TabModel(
                stringResource(brands),
                if (isUnlocked) TabState.DEFAULT else TabState.LOCKED
            )
        )

        val context = LocalContext.current

        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // This is read here because stringResource is composable and cannot be called inside the
        // scroll coroutine.
        val zeroBitesTabLabel = stringResource(SearchTab.ZERO_BITES.labelResource)
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = {
                items(resources) { tab ->
                    // Tab models only carry their label, so the tab type is resolved from its label resource
                    val tabType = SearchTab.entries.first { context.getString(it.labelResource) == tab.title }
                    // The tab is highlighted only when the enum entry resolved from its label
                    // equals selectedTab.
                    TabItem(
                        model = tab,
                        isSelected = tabType == selectedTab,
                        onSelected = {
                            onAction(tabType)

                            coroutineScope.launch {
                                // onAction runs first, and the scroll is launched afterwards
                                // because scrollToItem suspends. The zero-bites tab is found by
                                // its label, and any other tab by indexOf on the tapped model.
                                if (tabType == SearchTab.ZERO_BITES) {
                                    listState.scrollToItem(index = resources.indexOfFirst { it.title == zeroBitesTabLabel })
                                } else {
                                    listState.scrollToItem(index = resources.indexOf(tab))
                                }
                            }
                        },
                    )
                }
            }
        )
    }
}
