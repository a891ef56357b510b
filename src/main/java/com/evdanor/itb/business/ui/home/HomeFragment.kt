package com.evdanor.itb.business.ui.home

import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import com.evdanor.itb.business.ui.community.ShareFragment
import android.Manifest
import android.content.Intent
import android.net.Uri
import com.evdanor.itb.business.ui.DeepLinkActivity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentHomeBinding
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.common.eventbus.DeepLinkEvents
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.eventbus.MenuEvent
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.widget.BottomTabBar
import com.evdanor.itb.widget.MainFragmentTypes
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.quabetro.search.createrecipe.CreateRecipeFragment
import com.quabetro.search.createrecipe.CreateRecipeMode
import com.selrovan.mainmenu.MainMenuSheetFragment
import app.codeless.AppUtils.startFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import searchmodel.SearchTab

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
    /** Asks for the camera; granted, the barcode scanner opens (HomePermissionCallback). */
    val launchCameraTask = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomePermissionCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deepLink = arguments?.getParcelable("deep_link")
        val binding = FragmentHomeBinding(view as ConstraintLayout, view.findViewById(R.id.btb_bottom_bar))
        bottomBar = binding.bottomTabBar
        bottomBar.setOnTabSelectListener(HomeTabSelectListener(this))
        homeFragmentViewModel.communityRepository.countLiveData.observe(viewLifecycleOwner) {
            bottomBar.setNotificationCount(it.data ?: 0)
        }
        switchTab(MainFragmentTypes.HOME)
        // The link this screen was opened with goes to its screen once the tabs are up.
        view.post(HomeFragmentRunnable(this, 0))
    }

    /** A link that comes while the app is open (posted sticky) goes to its screen as the one this screen opened with. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeepLinkEvent(event: DeepLinkEvents.DeepLinkEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        deepLink = event.deepLinkTO
        view?.post(HomeFragmentRunnable(this, 0))
    }

    /** A link AppsFlyer opened the app with (DeepLinkConversionListener posts it sticky) opens as any link does. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeepLinkUri(uri: Uri) {
        EventBus.getDefault().removeStickyEvent(uri)
        startActivity(Intent(Intent.ACTION_VIEW, uri, requireContext(), DeepLinkActivity::class.java))
    }

    /** The tab bar's "+": the main menu sheet, whose choice comes back as a MenuOffEndEvent (CoreFragment registers on the bus). */
    fun showMainMenu() {
        MainMenuSheetFragment().show(childFragmentManager, MainMenuSheetFragment::class.java.simpleName)
    }

    /**
     * The main menu's choice, for the day the tracker tab shows. The choices whose screens are not in the build
     * yet (restaurants, beers, snacks) open nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuOffEnd(event: HomeEvents.MenuOffEndEvent) {
        val date = (childFragmentManager.findFragmentByTag(MainFragmentTypes.HOME.tag) as? HomeTrackerScrollFragment)
            ?.trackerDate ?: DateTime.now()
        fun search(tab: SearchTab) = SearchFragment.newSearchFragment(
            DateUtils.toJavaLocalDateTime(date), source = "Main Menu", defaultSection = tab)
        val screen: Fragment = when (event.menuEvent) {
            MenuEvent.FOOD -> search(SearchTab.RESULTS)
            MenuEvent.ZERO_BITES -> search(SearchTab.ZERO_BITES)
            MenuEvent.MY_FAVORITES -> search(SearchTab.FAVORITES)
            MenuEvent.MY_FOOD -> search(SearchTab.MY_FOOD)
            MenuEvent.MY_RECIPES -> search(SearchTab.RECIPES)
            MenuEvent.NOTES -> AddNoteFragment.newInstance(date, null, "Main Menu")
            MenuEvent.WEIGHT -> TrackWeightFragment.getInstance(date, "Main Menu")
            MenuEvent.CHECKS -> AddChecksFragment.newInstance(date, "Main Menu")
            MenuEvent.SCAN -> return launchCameraTask.launch(Manifest.permission.CAMERA)
            MenuEvent.CALCULATOR -> com.selrovan.calculator.CalculatorFragment()
            MenuEvent.ACTIVITY -> ActivityListFragment.newInstance(date, "Main Menu")
            MenuEvent.CREATE_FOOD -> CreateFoodFragmentFactory.newInstance(CreateFoodMode.Create(), "Main Menu")
            MenuEvent.CREATE_RECIPE -> CreateRecipeFragment.newInstance(CreateRecipeMode.Create(), "Main Menu")
            MenuEvent.UPGRADE_PRO ->
                UpgradeProFragment.newInstance("Main Menu", UpgradeProFragment.FeatureDisplayMode.AllFeatures(true))
            // Voice tracking is Pro, as in the voice link (HomeFragmentRunnable).
            MenuEvent.VOICE_TRACK -> if (homeFragmentViewModel.userRepository.user?.isPro == true) {
                VoiceTrackingFragment.newInstance("Main Menu", false)
            } else UpgradeProFragment.newInstance("Voice Tracking - Main Menu", UpgradeProFragment.FeatureDisplayMode
                .FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.VOICE_TRACKING))
            MenuEvent.POST_IN_COMMUNITY -> ShareFragment()
            // The inbox, as the inbox link (304) shows it: the community tab, then its notifications.
            MenuEvent.NOTIFICATIONS -> {
                switchTab(MainFragmentTypes.COMMUNITY)
                view?.post(HomeFragmentRunnable(this, 2))
                return
            }
            // My groups: the community tab on its groups, its search hidden (the runnable's action 1).
            MenuEvent.MY_GROUPS -> {
                switchTab(MainFragmentTypes.COMMUNITY)
                view?.post(HomeFragmentRunnable(this, 1))
                return
            }
            else -> return
        }
        startFragment(screen)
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
        // The shown tab is the primary navigation fragment, so back reaches a navigation host nested in it.
        transaction.show(tab).setPrimaryNavigationFragment(tab).commitNowAllowingStateLoss()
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
        // The tracker opens its voice screen through this host (HomeTrackerClickListener 3).
        MainFragmentTypes.HOME -> HomeTrackerScrollFragment().also { it.setOnFragmentStartListener(this) }
        MainFragmentTypes.PROGRESS -> com.evdanor.itb.business.ui.progress.HomeProgressFragment().apply { arguments = androidx.core.os.bundleOf("withBackButton" to false) }
        MainFragmentTypes.MENU -> HomeSettingFragment()
        MainFragmentTypes.COMMUNITY -> HomeCommunityFragment()
        MainFragmentTypes.RECIPES -> HomeRecipeFragment()
        else -> null
    }
}
