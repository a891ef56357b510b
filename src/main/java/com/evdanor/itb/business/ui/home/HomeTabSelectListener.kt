/*
 * Forwards the bottom tab bar's callbacks to HomeFragment: a selected tab is passed to switchTab,
 * and the add button opens the main menu.
 */
package com.evdanor.itb.business.ui.home

import com.evdanor.itb.widget.BottomTabBar
import com.evdanor.itb.widget.MainFragmentTypes

class HomeTabSelectListener(val fragment: HomeFragment) : BottomTabBar.OnTabSelectListener {

    override fun onTabSelected(position: MainFragmentTypes) {
        fragment.switchTab(position)
    }

    override fun onAddClick(logFoodByPhoto: Boolean) {
        fragment.showMainMenu()
    }
}
