package com.evdanor.itb.business.ui.search
import com.evdanor.itb.business.ui.community.CommunityCallback
import com.evdanor.itb.common.utils.MenuProviderCallback
import com.quabetro.search.createrecipe.CreateRecipeSheetContent
import com.selrovan.account.settingspanel.FitbitAccessRequestCoroutine

// SearchLambdaDispatcher's branches and its branch-1 constructor whose screens are not in the build yet (out of the
// build); they move back into SearchLambdaDispatcher when their screens build.
    /**
     * Shortcut constructor for branch 1, keeping the argument order that branch casts back.
     */
    constructor(
        onPreparedMenu: (Int) -> Unit,
        menuHandler: MenuHandler,
        onMenuSelected: (Int?) -> Unit,
    ) : this(onPreparedMenu, 1, menuHandler, onMenuSelected)

internal fun searchLambdaDispatcherRest(first: Any?, caseIndex: Int, second: Any?, function: Any?): Any = when (caseIndex) {
            1 -> {
                val onPreparedMenu = first as (Int) -> Unit
                val menuHandler = second as MenuHandler
                val onMenuSelected = function as (Int?) -> Unit

                MenuProviderCallback(onPreparedMenu, menuHandler, onMenuSelected)
            }
            17 -> {
                val onGoalChanged = first as CommunityCallback
                val goal = second as MutableState<Int?>
                val unit = function as MutableState<WaterTrackUnit>
                // A null or non-positive goal falls back to 6. For example, 0 gives 6, -2 gives 6
                // and 8 stays 8.
                val result = goal.value?.let { if (it > 0) it else null } ?: 6
                onGoalChanged.invoke(result, unit.value)
                Unit
            }
            18 -> {
                val uniqueMilestones = first as Collection<MilestoneType>
                val holder = second as BaseBindingViewHolder
                val adapter = function as UserProfileAdapter.ProfileProgressAdapter
                // Picks the first milestone whose shop URL is non-empty; with none, nothing opens
                // and nothing is tracked.
                val linkType = uniqueMilestones.find { it.shopUrl(holder.itemView.context).isNotEmpty() }
                if (linkType != null) {
                    // Without a progress callback, the click is ignored.
                    adapter.progressCallback?.let { callback ->
                        val fragment = callback.fragment
                        // The URL is resolved again with the fragment's context before it is
                        // opened.
                        val shopUrl = linkType.shopUrl(fragment.requireContext())
                        // If no activity can handle the intent, startActivity throws and the click
                        // is not tracked.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shopUrl)))
                        fragment.analytics.track(OrderBadgeClicked("Profile"))
                    }
                }
                Unit
            }
            else -> {
                val f = first as MealPlanDetailsFragment
                val source = second as String
                val feature = function as UpgradeProFragment.FeatureDisplayMode.Feature
                val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(feature)
                val holder = f.dependencyLazy.value as FragmentHolder
                // When the holder's reference yields null, no fragment is started.
                val fragment = holder.fragmentReference.get()
                if (fragment != null) {
                    AppUtils.startFragment(
                        fragment,
                        UpgradeProFragment.Companion.showFeatureHighlight(
                            source,
                            highlight
                        )
                    )
                }
                Unit
            }
}
