package com.evdanor.itb.business.ui.search
import com.quabetro.search.createrecipe.CreateRecipeSheetContent
import com.selrovan.account.settingspanel.FitbitAccessRequestCoroutine

// SearchLambdaDispatcher's branches whose screens are not in the build yet (out of the
// build); they move back into SearchLambdaDispatcher when their screens build.
internal fun searchLambdaDispatcherRest(first: Any?, caseIndex: Int, second: Any?, function: Any?): Any = when (caseIndex) {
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
