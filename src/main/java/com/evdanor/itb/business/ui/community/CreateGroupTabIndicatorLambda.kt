/*
 * Adapts a three-argument composable call into the fragment's tab indicator: it casts the first
 * argument to the tab position list and passes it, with the stored tab index, to tabIndicator.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

class CreateGroupTabIndicatorLambda(
    @JvmField val fragment: CreateGroupFragment,
    @JvmField val tabIndex: Int,
) {

    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val list = p1 as List<TabPosition>
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // A zIndex of 1 draws the indicator above siblings left at the default of 0.
        val modifier = Modifier.zIndex(1.0f)
        val ci: Composer = composer
        val tabIndex: Int = tabIndex
        fragment.tabIndicator(modifier, list, tabIndex)
    }
}
