/*
 * Handles two kinds of events from the brand food list, chosen by type. Type 0 toggles a tapped
 * food; any other type treats the argument as an action index over the current selection.
 * stateDelegate is read at call time and its expected type follows type: a Boolean for 0 and a
 * List<Food> otherwise, and a mismatch throws ClassCastException.
 */
package com.evdanor.itb.business.ui.search

import androidx.compose.runtime.State
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneFragment
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.eventbus.HomeEvents
import app.comment.posting.ActionHandler
import app.codeless.AppUtils.startFragment

class SearchFoodClickHandler(
    private val fragment: SeeAllBrandFoodFragment,
    private val stateDelegate: State<*>,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (type) {
            0 -> {
                val food = args as Food
                // Toggling is skipped while the state reads true.
                if (!(stateDelegate.value as Boolean)) {
                    fragment.viewModel.toggleSelectedFood(food)
                }
            }
            else -> {
                val index = args as Int
                val selection = stateDelegate.value as List<Food>
                if (index == 0) {
                    // When coming from a meal plan, index 0 adds the selection there even if it is
                    // empty. Otherwise an empty selection does nothing.
                    if (fragment.viewModel.isFromMealPlan) {
                        fragment.viewModel.addFoodsToMealPlan(
                            foods = selection,
                            onSuccess = SeeAllBrandFoodCallback(fragment, 1),
                            onError = { ActionHandler(fragment, 23).invoke(it) }
                        )
                    } else if (!selection.isEmpty()) {
                        // A null user counts as not having tracked a first food, because null ==
                        // true is false.
                        val hasTrackedFirstFood = fragment.viewModel.user?.hasCompleteTask(
                            OnboardingTask.TRACK_FIRST_FOOD
                        ) == true
                        if (!hasTrackedFirstFood) {
                            val preferenceUtil = fragment.viewModel.preferenceUtil
                            // Premium or logged-in users see the milestone screen, and others only
                            // get the task-complete event. Tracking and the toast follow in both
                            // cases.
                            if (preferenceUtil.isPremium || preferenceUtil.isLoggedIn) {
                                fragment.startFragment(
                                    TrackMilestoneFragment.newInstance()
                                )
                            } else {
                                fragment.eventBusLazy.value.post(
                                    HomeEvents.CompleteTaskEvent(
                                        OnboardingTask.TRACK_FIRST_FOOD
                                    )
                                )
                            }
                        }
                        fragment.viewModel.trackFoods(selection, fragment.analyticsLazy.value)
                        fragment.showToastRes(R.string.text_tracked, 0)
                    }
                } else if (index == 1) {
                    // Index 1 adds the selection only when it is non-empty, and any other index is
                    // ignored.
                    if (!selection.isEmpty()) {
                        fragment.viewModel.addSelectedFoods(selection, fragment.analyticsLazy.value)
                    }
                }
            }
        }
    }
}
