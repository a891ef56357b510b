package com.evdanor.itb.business.ui.home

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentHomeBinding
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.widget.BottomTabBar
import com.evdanor.itb.widget.MainFragmentTypes
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen that FragmentsActivity.startHome opens: the tab bar's tabs (MainFragmentTypes), one shown at a
 * time in the child container under the fragment tag of its type, and the bar's notification count.
 */
class HomeFragment : CoreFragment(R.layout.fragment_home) {

    lateinit var bottomBar: BottomTabBar
    var deepLink: DeepLinkTO? = null
    var exitConfirmed = false
    /** The tag FragmentsActivity shows this fragment under, which the deep-link dispatch compares with the one on top. */
    val logTag: String = javaClass.simpleName
    val homeFragmentViewModel: HomeFragmentViewModel by viewModel()
    private var currentTab: MainFragmentTypes? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deepLink = arguments?.getParcelable("deep_link")
        val binding = FragmentHomeBinding(view as ConstraintLayout, view.findViewById(R.id.btb_bottom_bar))
        bottomBar = binding.bottomTabBar
        homeFragmentViewModel.communityRepository.countLiveData.observe(viewLifecycleOwner) {
            bottomBar.setNotificationCount(it.data ?: 0)
        }
        switchTab(MainFragmentTypes.HOME)
        // The link this screen was opened with goes to its screen once the tabs are up.
        view.post(HomeFragmentRunnable(this, 0))
    }

    /** The community tab, once it has been shown. */
    val communityFragment: HomeCommunityFragment?
        get() = childFragmentManager.findFragmentByTag(MainFragmentTypes.COMMUNITY.tag) as? HomeCommunityFragment

    /** Shows the tab of this type, creating its fragment on first use; the others stay hidden. */
    fun switchTab(type: MainFragmentTypes) {
        val manager = childFragmentManager
        var tab = manager.findFragmentByTag(type.tag)
        val transaction = manager.beginTransaction()
        if (tab == null) {
            tab = createTab(type) ?: return
            transaction.add(R.id.fl_fragment_container, tab, type.tag)
        }
        for (other in manager.fragments) if (other !== tab) transaction.hide(other)
        transaction.show(tab).commitNowAllowingStateLoss()
        currentTab = type
        bottomBar.onTabSelected(type)
    }

    /**
     * The tab fragment of each type, one branch a tab (`MainFragmentTypes.X -> XFragment()`). A tab whose screen is
     * not in the build yet gives null and is not shown: progress (HomeProgressFragment),
     * recipes (HomeRecipeFragment), community (HomeCommunityFragment) and menu (HomeSettingFragment) tabs each join
     * here with their own branch as they build.
     */
    private fun createTab(type: MainFragmentTypes): Fragment? = when (type) {
        MainFragmentTypes.HOME -> HomeTrackerScrollFragment()
        MainFragmentTypes.PROGRESS -> com.evdanor.itb.business.ui.progress.HomeProgressFragment().apply { arguments = androidx.core.os.bundleOf("withBackButton" to false) }
        MainFragmentTypes.MENU -> HomeSettingFragment()
        MainFragmentTypes.COMMUNITY -> HomeCommunityFragment()
        else -> null
    }
}
