/*
 * Handles the track action for the chosen foods and recipes from the search screen, and takes one
 * of two paths depending on the view model's selection flag. With the flag set, it reads the meal
 * plan id, meal and day plus the logged-in user, then launches a coroutine that adds everything to
 * that meal, with failures reported through an error callback. Otherwise it handles foods and
 * recipes separately: it deals with the first-food onboarding task, saves on the IO dispatcher,
 * sends one analytics event per recipe and shows a toast for each non-empty list.
 */
package com.evdanor.itb.business.ui.search

import app.analytics2.FoodTracked
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneFragment
import com.evdanor.itb.business.viewmodel.AddToMealSuspendLambda
import com.evdanor.itb.business.viewmodel.SaveSelectedFoodsFunction
import com.evdanor.itb.business.viewmodel.SaveSelectedRecipesFunction
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.eventbus.HomeEvents
import com.evdanor.itb.common.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.codeless.AppUtils.startFragment

class OnTrackReference(
    private val fragment: SearchFragment
) : (List<Food>, List<Recipe>) -> Unit {

    override fun invoke(
        selectedFoods: List<Food>, selectedRecipes: List<Recipe>
    ) {
        val vm = fragment.viewModel
        if (vm.isSelectionMode) {
            val onSuccess = SearchClickHandler(fragment, 5)
            val onError = SearchCallbacks(fragment, 1)

            // All three values come from the first replay-cache entry, so an empty cache gives
            // null for each and ends in the error below.
            val mealPlanId = vm.mealPlanData.replayCache.firstOrNull()?.mealPlanId
            val meal = vm.mealPlanData.replayCache.firstOrNull()?.meal
            val day = vm.mealPlanData.replayCache.firstOrNull()?.day

            if (
                mealPlanId == null || meal == null || day == null
            ) {
                // Only the first missing value is named, checked in the order plan id, meal, day.
                // For example, with both meal and day null, the message is about the meal.
                onError.invoke(
                    if (mealPlanId == null) {
                        "No meal plan was set"
                    } else if (meal == null) {
                        "No meal was set"
                    } else {
                        "No day was set"
                    }
                )
                return
            }

            // The repository is cast to reach its user. A null user stops here with an error
            // before any coroutine is launched.
            val user = (vm.userRepository as UserRepository).user ?: run {
                onError.invoke("No user is logged in")
                return
            }
            // The add runs in the view model's scope, so it outlives the fragment and is cancelled
            // only when the view model is cleared.
            vm.viewModelScope.launch {
                AddToMealSuspendLambda(
                    selectedFoods,
                    vm,
                    selectedRecipes,
                    user,
                    onSuccess,
                    onError,
                    mealPlanId,
                    day,
                    meal
                ).invoke(this)
            }
        } else {
            // Foods and recipes are handled independently. With both lists empty, nothing is saved
            // and no toast appears.
            if (selectedFoods.isNotEmpty()) {
                val user = vm.getCurrentUser()
                // A null user counts as not having completed the first-food task, so onboarding
                // handling still runs for it.
                val skipSolving = user != null && user.hasCompleteTask(
                    OnboardingTask.TRACK_FIRST_FOOD
                )
                if (!skipSolving) {
                    // Premium or logged-in users are sent to the milestone screen. Anyone else
                    // only gets a task-completion event posted on the fragment's event bus.
                    if (vm.preferenceUtil.isPremium ||
                        vm.preferenceUtil.isLoggedIn
                    ) {
                        val args = TrackMilestoneFragment.newInstance()
                        fragment.startFragment(args)
                    } else {
                        fragment.eventBus.post(
                            HomeEvents.CompleteTaskEvent(
                                OnboardingTask.TRACK_FIRST_FOOD
                            )
                        )
                    }
                }

                val box = fragment.analyticsManager
                // The user is looked up again here. If it is null, no foods are saved, yet the
                // toast below still shows.
                val loggedInUser = vm.getCurrentUser()
                loggedInUser?.let {
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        SaveSelectedFoodsFunction(
                            selectedFoods,
                            vm,
                            it,
                            box
                        ).invoke(this)
                    }
                }
                fragment.showToastRes(
                    R.string.text_tracked, 0
                )
            }

            // Then, handle recipes
            if (selectedRecipes.isNotEmpty()) {
                val box = fragment.analyticsManager
                val user = vm.getCurrentUser()
                user?.let {
                    // Tracker items are built on the calling thread before the coroutine starts,
                    // each stamped from the same lastUpdated value converted to a Joda date-time.
                    val trackerItems = mutableListOf<TrackerItem>()
                    for (recipe in selectedRecipes) {
                        val trackerItem =
                            TrackerItem.createTrackerItemForRecipe(
                                DateUtils.toJodaDateTime(vm.lastUpdated),
                                it,
                                recipe
                            )

                        // Every event carries the total number of selected recipes. For example,
                        // three recipes yield three events, each with count 3.
                        box.dispatch(
                            FoodTracked(
                                recipe,
                                null,
                                null,
                                selectedRecipes.size,
                                source = null, method = null, trackerItem = trackerItem, foodCategory = null,
                                secondaryMetric = it.secondaryMetric
                            )
                        )
                        trackerItems.add(trackerItem)
                    }
                    // The tracker items and the recipes that produced them are saved together in
                    // matching order on the IO dispatcher.
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        SaveSelectedRecipesFunction(
                            vm,
                            trackerItems,
                            selectedRecipes
                        ).invoke(this)
                    }
                }

                // This toast shows even when no user was found. When both foods and recipes are
                // tracked, the toast appears twice.
                fragment.showToastRes(
                    R.string.text_tracked, 0
                )
            }
        }
    }
}
