/*
 * Hosts the community section as five tabs swapped inside one child fragment container under a
 * custom nav bar. The starting tab comes from the "argSelectedTab" argument and is kept in the
 * view model's pageIndex, which each tab click also updates before showTab runs. showTab looks up
 * the tab's fragment by tag, creates it if absent, and replaces the container synchronously. The
 * view also asks the community repository to refresh and shows its count as the nav bar badge.
 */
package com.evdanor.itb.business.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentHomeCommunityBinding
import com.evdanor.itb.business.ui.community.FilterFragment
import com.evdanor.itb.business.ui.community.GroupsHomeFragment
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.community.MainFeedFragment
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.common.base.CoreFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeCommunityFragment : CoreFragment(R.layout.fragment_home_community) {

    val viewModel by viewModel<HomeCommunityViewModel>()
    val binding: FragmentHomeCommunityBinding by viewBinding(FragmentHomeCommunityBinding::bind)

    fun showTab(selectedTab: Int) {
        val fragment: Fragment = when (selectedTab) {
            // A tag lookup only succeeds for the fragment now in the container, such as after
            // re-selecting the same tab or after the child manager restores its fragments, because
            // replace removes the previous tab's fragment. These tags must match the ones in the
            // second when below.
            0 -> childFragmentManager.findFragmentByTag("HomeCommunityFragment") ?: MainFeedFragment()
            1 -> childFragmentManager.findFragmentByTag("SearchGroupFragment") ?: GroupsHomeFragment()
            2 -> childFragmentManager.findFragmentByTag("InviteFriendFragment") ?: InviteFriendFragment.newInstance("Home - Community")
            3 -> childFragmentManager.findFragmentByTag("FilterFragment") ?: FilterFragment()
            4 -> childFragmentManager.findFragmentByTag("NotificationsFragment") ?: NotificationsFragment()
            else -> return
        }
        binding.ctbNavBar.init(selectedTab)
        val tag = when (selectedTab) {
            0 -> "HomeCommunityFragment"
            1 -> "SearchGroupFragment"
            2 -> "InviteFriendFragment"
            3 -> "FilterFragment"
            4 -> "NotificationsFragment"
            else -> ""
        }
        // commitNow runs the replace before returning and may not be combined with a back stack
        // entry, so tab switches are never added to the back stack.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            // Primary, so back pops the invite tab's graph (its host) before leaving the tab.
            .setPrimaryNavigationFragment(fragment)
            .disallowAddToBackStack().commitNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whenever arguments exist, their tab overrides the pageIndex held in the view model; a
        // missing key reads as 0.
        arguments?.let {
            val selectedTab = it.getInt("argSelectedTab")
            viewModel.pageIndex = selectedTab
        }
        binding.ctbNavBar.onTabSelected = { selectedPage: Int ->
            viewModel.pageIndex = selectedPage
            showTab(selectedPage)
        }

        val communityRepository = viewModel.communityRepository
        communityRepository.refreshSubject.onNext(true)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A
        // null count shows 0, and so does a negative one: -1 shows 0, while 3 shows 3.
        communityRepository.countLiveData.observe(viewLifecycleOwner) { data ->

            val requestCount = data.data ?: 0

            if (requestCount >= 0) {
                binding.ctbNavBar.setNotificationCount(requestCount)
            } else binding.ctbNavBar.setNotificationCount(0)
        }

        // showTab calls init again.
        binding.ctbNavBar.init(viewModel.pageIndex)
        showTab(viewModel.pageIndex)
    }

    companion object
}
