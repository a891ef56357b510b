/*
 * Runs deferred home-screen work as a Runnable, where an action code chooses between routing the
 * pending deep link and switching the community screen's tab. For deep links, it reads
 * HomeFragment's deepLink and user. On a user's first launch it may swap in the quick-tip route.
 * It then maps the link type either to an immediate side effect (tab switch, review prompt,
 * analytics, camera permission, main menu) or to a fragment to open. A chosen fragment is started
 * from whichever fragment fills the activity container, and the pending deep link is then cleared.
 * Case 304 re-posts this class with action 2 so the community tab switch happens in a later
 * main-thread message.
 */
package com.evdanor.itb.business.ui.home

import analytics.DeepLinkAnalyticsEvent
import android.Manifest
import androidx.fragment.app.Fragment
import app.codeless.AppUtils.logOutFragment
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.R
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.widget.MainFragmentTypes
import com.google.android.play.core.review.ReviewManagerFactory
import com.qmuiteam.qmui.arch.QMUIFragment
import di.Logger2
import org.greenrobot.eventbus.EventBus
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.entities.MealType
import com.quabetro.search.recipedetail.RecipeDetailFlow
import com.quabetro.search.recipedetail.RecipeDetailFragment
import java.time.LocalDateTime
import java.util.Locale
import com.evdanor.itb.business.ui.setting.RemindersFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
import app.analytics2.AnalyticsTracker2
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment
import org.json.JSONException
import org.json.JSONObject
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.common.utils.NutritionHelper
import com.google.common.base.CaseFormat
import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragmentFactory
import com.evdanor.itb.business.ui.progress.ProgressActivityFragmentFactory
import com.evdanor.itb.business.ui.progress.ProgressFoodFragmentFactory
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import android.os.Handler
import android.os.Looper
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.GroupsHomeFragment
import com.evdanor.itb.business.ui.community.UserProfileFragmentFactory
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import org.joda.time.DateTime
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import com.selrovan.calculator.CalculatorFragment
import com.evdanor.itb.common.entities.DeepLinkTO
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.community.GroupDetailFragment
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.common.utils.AppHolder
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

/**
 * Holds a home fragment and an action code that is read only in run, so each instance performs one
 * fixed task when executed, for example by a main-looper Handler.
 */
class HomeFragmentRunnable(
    private val homeFragment: HomeFragment,
    private val action: Int
) : Runnable {
    /**
     * Action 0 routes the pending deep link. Action 1 opens community tab 1 and hides group
     * search. Any other value, such as the 2 posted by case 304, opens community tab 4. When
     * communityFragment is null, actions other than 0 do nothing.
     */
    override fun run() {
        when (action) {
            0 -> handleDeepLink()
            1 -> {
                homeFragment.communityFragment?.showTab(1)
                homeFragment.communityFragment?.let {
                    val searchFragment =
                        it.childFragmentManager.findFragmentByTag("SearchGroupFragment")
                    // A fragment found under this tag in the community fragment's child manager is
                    // cast to GroupsHomeFragment, and its searchVisible flag is set to false, so
                    // tab 1 shows without the search view.
                    if (searchFragment != null) (searchFragment as GroupsHomeFragment).viewModel.searchVisible.value =
                        false
                }
            }
            else -> homeFragment.communityFragment?.showTab(4)
        }
    }

    /**
     * Works in three steps: settle the link type, turn it into an immediate action or a
     * nextFragment, then start nextFragment from the current container fragment. Case 10 calls
     * requireContext, which throws if the fragment is not attached.
     */
    private fun handleDeepLink() {
        val deepLink = homeFragment.deepLink
        // Type 0 matches no branch, so with no deep link and no first-launch override nothing is
        // opened.
        var deepLinkType = 0
        if (deepLink != null) {
            deepLinkType = deepLink.deepLinkType
            // A present deep link marks exit as confirmed. Its type is copied here, before the
            // first-launch check may replace it.
            homeFragment.exitConfirmed = true
        }
        val user = homeFragment.homeFragmentViewModel.userRepository.user
        val appPreferences = AppHolder.preferences
        // The first-launch flag is keyed by access token, so each token has its own flag. An
        // absent key reads as true.
        val firstLaunchKey = "first_launch" + appPreferences.accessToken
        // On the first launch of a user who has not completed any task, show the quick tip instead
        if (appPreferences.preferences.getBoolean(firstLaunchKey, true)
            && user != null
            && user.taskCompleteCount == 0
        ) {
            // The flag is written false before routing, so the quick tip appears once per token
            // even if the user completes no task. The link's own type is discarded in favour of
            // 810.
            val editor = appPreferences.editor
            editor.putBoolean(firstLaunchKey, false)
            editor.apply()
            deepLinkType = 810
        }

        // The current fragment is whatever sits in R.id.activity_container. It is null when the
        // activity is not a FragmentsActivity, and then no nextFragment is started below.
        val fragmentsActivity = homeFragment.activity as? FragmentsActivity
        val currentFragment: Fragment? =
            fragmentsActivity?.supportFragmentManager?.findFragmentById(R.id.activity_container)

        var nextFragment: Fragment? = null
        when (deepLinkType) {
            // Types 100, 200 and 201 switch the bottom tab only when the home fragment is on top.
            // This is checked by comparing logTag with the current fragment's simple class name.
            // Otherwise these types do nothing.
            100 -> {
                if (currentFragment != null
                    && homeFragment.logTag == currentFragment.javaClass.simpleName
                ) homeFragment.switchTab(MainFragmentTypes.HOME)
            }

            200, 201 -> {
                if (currentFragment != null
                    && homeFragment.logTag == currentFragment.javaClass.simpleName
                ) homeFragment.switchTab(MainFragmentTypes.RECIPES)
            }

            // The review flow takes two asynchronous steps: request a ReviewInfo, then launch with
            // it. A failed request ends silently, and completion of the launch is passed to
            // HomePermissionCallback.
            1000 -> {
                val activity = homeFragment.activity
                if (activity != null) {
                    val manager = ReviewManagerFactory.create(activity)
                    manager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            manager.launchReviewFlow(activity, task.result)
                                .addOnCompleteListener(HomePermissionCallback(homeFragment))
                        }
                    }
                }
            }

            1001 -> homeFragment.homeFragmentViewModel.analyticsManager.dispatch(DeepLinkAnalyticsEvent)
            4 -> {
                // A sticky event stays on the bus, so subscribers that register later still
                // receive it.
                val bus = EventBus.getDefault()
                bus.postSticky(TrackEvents.FoodTrackingEvent("Push", "Add"))
                // A missing link or paramsId becomes an empty recipe id. The meal type comes from
                // the current hour, and the entry time is now.
                val recipeId = if (deepLink != null
                    && deepLink.paramsId != null
                ) deepLink.paramsId else ""
                val mealType: MealType = MealType.fromHour()
                val logEntryInfo1 = RecipeDetailFlow.ViewById(
                    recipeId,
                    mealType,
                    LocalDateTime.now()
                )
                nextFragment = RecipeDetailFragment.newInstance(
                    logEntryInfo1,
                    "Push"
                )
            }

            10 -> com.bumptech.glide.c.p(
                homeFragment.requireContext(),
                deepLink?.paramsId
            )

            401 -> nextFragment = RemindersFragment.newInstance()
            // Only a known non-pro user gets the upgrade screen. Pro users and a null user get
            // nothing for type 2.
            2 -> if (user != null && !user.isPro) nextFragment =
                UpgradeProFragment.create(
                    deepLink?.paramsId,
                    deepLink?.source,
                    false,
                    UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
                )

            701 -> {
                val mealType = NutritionHelper.getCurrentMealType().toTrackerType()!!
                // The tracker meal type's UPPER_UNDERSCORE name is converted to UpperCamel for
                // analytics. For example, a value printing as MORNING_SNACK would be sent as
                // MorningSnack.
                val mealTypeName =
                    CaseFormat.UPPER_UNDERSCORE.to(
                        CaseFormat.UPPER_CAMEL,
                        mealType.toString()
                    )
                AnalyticsTracker2.trackAddFood(
                    mealTypeName,
                    "Push"
                )
                EventBus.getDefault()
                    .postSticky(TrackEvents.FoodTrackingEvent("Push", "Add"))
                nextFragment =
                    SearchFragment.newSearchFragment(
                        LocalDateTime.now(),
                        mealType,
                        "Push"
                    )
            }

            301 -> {
                // Opens a new HomeCommunityFragment with tab 1 selected through its argSelectedTab
                // argument.
                nextFragment = HomeCommunityFragment().apply {
                    arguments = Bundle().apply { putInt("argSelectedTab", 1) }
                }
            }

            304 -> {
                // Switches the bottom tab first. It then posts action 2 to the main looper, so tab
                // 4 is selected in a later message rather than inside this one.
                homeFragment.switchTab(MainFragmentTypes.COMMUNITY)
                Handler(Looper.getMainLooper()).post(
                    HomeFragmentRunnable(
                        homeFragment,
                        2
                    )
                )
            }

            400 -> {
                nextFragment = HomeSettingFragment()
            }

            900 -> {
                // Meal plans open only when home is on top. A paramsId opens that plan's details
                // by its string form; without one, the plan list opens.
                if (currentFragment != null
                    && homeFragment.logTag == currentFragment.javaClass.simpleName
                ) nextFragment =
                    if (deepLink?.paramsId == null) HomeMealPlansFragment() else MealPlanDetailsFragment.newInstance(
                        MealPlanSource.MealPlanById(
                            deepLink.paramsId.toString(),
                            false,
                            false
                        )
                    )
            }

            501 -> nextFragment = HomeProgressFragment().apply {
                arguments = bundleOf(
                    "withBackButton" to false
                )
            }

            502 -> {
                // now is the last millisecond of today. The start is six days earlier at midnight,
                // so the range covers seven calendar days including today. For example, on any
                // Wednesday it runs from the previous Thursday 00:00 to Wednesday 23:59:59.999.
                val now = DateTime.now().millisOfDay().withMaximumValue()
                nextFragment = ProgressWeightFragmentFactory.createFragment(
                    0,
                    now.minusWeeks(1).plusDays(1)
                        .withTimeAtStartOfDay().millis,
                    now.millis,
                    "Push"
                )
            }

            503 -> {
                nextFragment =
                    ProgressFoodFragmentFactory.createLastWeekFragment("Push")
            }

            504 -> {
                nextFragment =
                    ProgressActivityFragmentFactory.createLastWeekFragment(
                        "Push"
                    )
            }

            706 -> {
                // A non-pro user goes to the upgrade screen with voice tracking highlighted. A pro
                // user or a null user goes straight to voice tracking.
                if (user != null && !user.isPro) {
                    val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.VOICE_TRACKING
                    )
                    nextFragment = UpgradeProFragment.create(
                        null,
                        "Voice Tracking - Push",
                        false,
                        highlight
                    )
                } else {
                    EventBus.getDefault()
                        .postSticky(TrackEvents.FoodTrackingEvent("Push", "Voice"))
                    AnalyticsTracker2.trackEventWithProps(
                        "Voice: Start Voice Search",
                        JSONObject().apply {
                            // put declares JSONException. It is caught and ignored, so the event
                            // is still tracked even if the Source property could not be added.
                            try {
                                put(
                                    "Source",
                                    "Push"
                                )
                            } catch (ignored: JSONException) {
                            }
                        }
                    )
                    nextFragment = VoiceTrackingFragment.newInstance(
                        "Push",
                        false
                    )
                }
            }

            708 -> {
                EventBus.getDefault()
                    .postSticky(TrackEvents.ActivityTrackingEvent("Push"))
                nextFragment =
                    ActivityListFragment.newInstance(
                        DateTime.now(),
                        "Push"
                    )
            }

            700 -> homeFragment.showMainMenu()
            709 -> nextFragment = AddNoteFragment.newInstance(
                DateTime.now(),
                null,
                "Push"
            )

            // Asks for camera permission through the fragment's launcher. The result goes to
            // whatever callback that launcher was registered with.
            705 -> homeFragment.launchCameraTask.launch(Manifest.permission.CAMERA)
            // The user id, possibly null, is handed to the view model. No fragment is opened for
            // this type.
            9 -> homeFragment.homeFragmentViewModel.handleDeepLinkUserId(deepLink?.paramsId)
            707 -> nextFragment =
                TrackWeightFragment.getInstance(DateTime.now(), "Push")

            710 -> nextFragment = AddChecksFragment.newInstance(
                DateTime.now(),
                "Push"
            )

            703 -> {
                EventBus.getDefault()
                    .postSticky(TrackEvents.FoodTrackingEvent("Push", "Add"))
                nextFragment = CalculatorFragment()
            }

            // Types 5 and 202 build the same Spoonacular detail screen through
            // spoonacularFragment.
            5 -> {
                nextFragment = spoonacularFragment(deepLink)
            }

            202 -> nextFragment =
                spoonacularFragment(deepLink)

            11 -> nextFragment = ShareFragment()
            702 -> nextFragment =
                CreateFoodFragmentFactory.newInstance(
                    CreateFoodMode.Create(),
                    "Push"
                )

            302 -> {
                nextFragment = GroupDetailFragment.newInstanceWithGroupId(
                    deepLink?.paramsId,
                    "Push"
                )
            }

            600 -> {
                val profileId =
                    if (deepLink != null && deepLink.paramsId != null) deepLink.paramsId else ""
                nextFragment =
                    UserProfileFragmentFactory.newInstanceFromId(profileId, "Push")
            }

            3 -> {
                // The community tab is selected only when home is on top, but the post detail
                // opens either way. A missing paramsId becomes an empty post id.
                if (currentFragment != null && homeFragment.logTag == currentFragment.javaClass.simpleName) {
                    homeFragment.switchTab(MainFragmentTypes.COMMUNITY)
                }
                val postId = deepLink?.paramsId ?: ""
                nextFragment = CommunityFragments.newPostDetailFragment(
                    postId,
                    null,
                    false,
                    "",
                    "",
                    true,
                    "Community - Feed"
                )
            }
            300 -> {
                if (currentFragment != null
                    && homeFragment.logTag == currentFragment.javaClass.simpleName
                ) {
                    // Only when home is on top: switch to community, then open the group 200 ms
                    // later through the home view's handler. Nothing is posted if the view or the
                    // group id is null.
                    homeFragment.switchTab(MainFragmentTypes.COMMUNITY)
                    val groupId = deepLink?.paramsId
                    if (groupId != null) homeFragment.view?.postDelayed({
                        CommunityFragments.openGroupFromNotification(groupId)
                    }, 200)
                }
            }

            303 -> {
                // The category id is upper-cased with the default locale. A null paramsId passes
                // null through.
                nextFragment = CommunityFragments.newGroupCategoryFragment(
                    deepLink?.paramsId?.uppercase(Locale.getDefault()),
                    null
                )
            }

            810 -> nextFragment = QuickTipFragment()
            800 -> nextFragment =
                InvitePhoneContactFragment.newInstance("Push")
            else -> {}
        }
        // Starting needs both fragments. When home is on top, homeFragment starts it. Otherwise
        // the current fragment does, either when both are QMUIFragments or when it is a
        // CoreFragment. Any other combination is only logged.
        if (nextFragment != null && currentFragment != null) {
            if (homeFragment.logTag == currentFragment.javaClass.simpleName) {
                homeFragment.startFragment(nextFragment)
            } else if (currentFragment is QMUIFragment && nextFragment is QMUIFragment) {
                (currentFragment as QMUIFragment).o0(nextFragment, -1)
            } else if (currentFragment is CoreFragment) {
                currentFragment.startFragment(nextFragment)
            } else {
                Logger2.log("Could not handle deeplink to $nextFragment, currentFragment:$currentFragment is not QMUIFragment or CoreFragment")
            }
            // After starting, the last fragment in the activity's manager is checked. If it is not
            // the home fragment, homeFragment is passed to logOutFragment. With no activity,
            // lastFragment is null, so that call is made as well.
            val lastFragment = if (homeFragment.activity != null) {
                homeFragment.activity?.supportFragmentManager?.fragments?.lastOrNull()
            } else {
                null
            }
            if (lastFragment !== homeFragment) logOutFragment(homeFragment)
        }
        // The link is cleared whether or not anything opened, so a later run of action 0 does not
        // repeat it.
        homeFragment.deepLink = null
    }

    /**
     * Posts the same sticky food-tracking event as the other add flows, then builds a Spoonacular
     * detail screen by id. A null link or paramsId gives an empty id string.
     */
    private fun spoonacularFragment(deepLink: DeepLinkTO?): Fragment {
        EventBus.getDefault()
            .postSticky(TrackEvents.FoodTrackingEvent("Push", "Add"))
        val spoonacularId = if (deepLink?.paramsId == null) "" else deepLink.paramsId
        return SpoonacularDetailFragment.newInstance(
            SpoonacularDetailMode.ById(
                spoonacularId.toString(),
                null
            )
        )
    }
}
