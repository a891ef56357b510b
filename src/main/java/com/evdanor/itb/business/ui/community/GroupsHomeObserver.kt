/*
 * Responds to a Boolean in one of two modes chosen by caseIndex. In list mode, true shows the
 * all-groups tab with header, footer and group rows, and false shows the my-groups tab with only
 * the empty row. In result mode, true opens JoinGroupSuccessFragment.
 */
package com.evdanor.itb.business.ui.community

import app.callbacks.HomeGroupTab
import app.codeless.AppUtils
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment

// caseIndex 0 switches the home list between all groups and my groups; any other value handles the join result.
class GroupsHomeObserver(val fragment: GroupsHomeFragment, val caseIndex: Int) : (Boolean) -> Unit {
    override operator fun invoke(value: Boolean) {
        when (caseIndex) {
            0 -> {
                val adapter = fragment.adapter
                // The view model decides footer visibility only in the true branch. The false
                // branch always hides the footer.
                val footerVisible = fragment.viewModel.isFooterVisible
                val headerAdapter = adapter.headerAdapter
                val footerAdapter = adapter.footerAdapter
                val groupsAdapter = adapter.groupsAdapter
                val emptyAdapter = adapter.emptyAdapter
                val tabAdapter = adapter.tabAdapter
                if (value) {
                    tabAdapter.setData(listOf(HomeGroupTab.ALL_GROUPS))
                    emptyAdapter.setData(emptyList())
                    groupsAdapter.updateVisibility(true)
                    // Passing listOf(Unit) gives an adapter one item, and emptyList gives it none.
                    headerAdapter.setData(listOf(Unit))
                    footerAdapter.setData(listOf(Unit))
                    adapter.setFooterVisible(footerVisible)
                    adapter.setHeaderVisible(true)
                } else {
                    tabAdapter.setData(listOf(HomeGroupTab.MY_GROUPS))
                    emptyAdapter.setData(listOf(Unit))
                    groupsAdapter.updateVisibility(false)
                    headerAdapter.setData(emptyList())
                    footerAdapter.setData(emptyList())
                    adapter.setFooterVisible(false)
                    adapter.setHeaderVisible(false)
                }
            }
            else -> {
                if (value) {
                    AppUtils.startFragment(fragment, JoinGroupSuccessFragment())
                }
                // The refresh runs for both values. When value is true, it runs after the success
                // screen has been started.
                fragment.viewModel.refreshGroups()
            }
        }
    }
}
