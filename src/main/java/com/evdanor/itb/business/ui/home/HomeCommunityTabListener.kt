/*
 * Acts as an Int? callback whose meaning depends on tabIndex: with 0 the value is a selected tab
 * index, otherwise it is a notification count for the nav bar, where null shows as 0.
 */
package com.evdanor.itb.business.ui.home

class HomeCommunityTabListener(
    val fragment: HomeCommunityFragment,
    val tabIndex: Int,
) : Function1<Int?, Unit> {

    override fun invoke(value: Int?) {
        when (tabIndex) {
            0 -> {
                // The !! throws on null, so the tab-selection mode needs a non-null value.
                val index = value!!

                with(fragment) {
                    viewModel.pageIndex = index
                    showTab(index)

                    arguments?.putInt("argSelectedTab", index)
                }
            }
            else -> {
                fragment.binding.ctbNavBar.setNotificationCount(value ?: 0)
            }
        }
    }

}
