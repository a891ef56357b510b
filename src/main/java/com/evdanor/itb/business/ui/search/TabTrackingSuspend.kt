/*
 * Sends a "Food Search" page view through EventBus2, tagged under "Tab Name" with the selected
 * tab's label resolved from its string resource. The tab is read when the function runs, so the
 * label reflects the selection at that moment, and the scope argument is unused.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.EventBus2
import app.analytics2.PageView
import searchmodel.SearchTab
import kotlinx.coroutines.CoroutineScope

class TabTrackingSuspend(
    private val context: android.content.Context,
    private val selectedTab: androidx.compose.runtime.State<SearchTab>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resources = context.getResources()
        val labelResource = selectedTab.value.labelResource
        val str = resources.getString(labelResource)
        val map = mapOf<Any, Any>("Tab Name" to str)
        EventBus2.dispatchAll(PageView("Food Search", other = map))
    }
}
