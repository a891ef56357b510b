/*
 * Handles two kinds of results for the search fragment. As a permission callback, it opens the
 * capture screen when permissions pass, choosing the capture mode from the view model state. As a
 * fragment result listener, it appends the returned foods or recipes to the fragment's selected
 * lists. It then sends the whole list to the parent fragment manager under an ingredient request
 * key. The mode given at construction decides which payload is read and which key is used.
 */
package com.evdanor.itb.business.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import app.analytics2.FilterEvent
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.DateUtils
import come.ellisapps.zxing.ui.CaptureFragment
import come.ellisapps.zxing.ui.CaptureMode

/**
 * The mode field steers only onFragmentResult. Inside onActivityResult a local of the same name
 * shadows it.
 */
class SearchResultCallback(
    private val fragment: SearchFragment,
    private val mode: Int
) : ActivityResultCallback<Map<String, Boolean>>, FragmentResultListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Scanning starts only when every requested permission was granted.
        if (result.isEmpty() || result.values.all { it }) {
            // The sticky tracking event is re-posted with its source kept and "Scan" as the second
            // value. With no sticky event, nothing is posted.
            val ev = fragment.eventBus.getStickyEvent(
                TrackEvents.FoodTrackingEvent::class.java
            )
            ev?.let {
                fragment.eventBus.postSticky(
                    TrackEvents.FoodTrackingEvent(it.source, "Scan")
                )
            }
            fragment.analyticsManager.dispatch(FilterEvent(true))
            // Only a value already in the replay cache is used. An empty cache gives null, which
            // rules out meal-plan capture.
            val mealPlanData = fragment.viewModel.mealPlanData.replayCache.firstOrNull()
            // Meal-plan capture needs both selection mode and meal plan data. Otherwise recipe
            // add/remove mode takes precedence over plain food capture.
            val mode = if (fragment.viewModel.isSelectionMode && mealPlanData != null)
                CaptureMode.MealPlan(mealPlanData)
            else if (fragment.isRecipeAddRemove) CaptureMode.Recipes
            else CaptureMode.Food
            // lastUpdated is converted to a Joda date before it is passed to the capture screen.
            val frag = CaptureFragment.newInstance(
                mode,
                "Search",
                DateUtils.toJodaDateTime(fragment.viewModel.lastUpdated)
            )
            fragment.startFragment(frag)
        } else {
            // This branch runs only when at least one permission maps to false. An empty map
            // counts as granted, because all() is true for no values.
            fragment.showToast("Permission denied!")
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            // Any mode outside 1 to 3, such as 0 or 4, reads a recipe list.
            !in 1..3 -> {
                val items = result.getParcelableArrayList<Recipe>(
                    "recipe_list"
                )
                val originalList = fragment.selectedRecipes
                // The fragment's list is appended to in place, so repeated results accumulate. The
                // full list is republished, not just the new items.
                items?.let { originalList.addAll(it) }
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientRecipeCreateRecipe",
                    bundleOf(
                        "recipe_list" to originalList
                    )
                )
            }

            1 -> {
                // A missing or non-Food value still shows the "added" toast and republishes the
                // unchanged list.
                val food = result.getParcelable<Parcelable>("food") as? Food
                val originalList = fragment.selectedFoods
                food?.let { originalList.add(it) }
                fragment.showToast(fragment.getString(R.string.added))
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientCreateRecipe",
                    bundleOf(
                        "food_list" to originalList
                    )
                )
            }

            2 -> {
                // A missing or non-Recipe value republishes the list unchanged.
                val recipe = result.getParcelable<Parcelable>("recipe") as? Recipe
                val originalList = fragment.selectedRecipes
                recipe?.let { originalList.add(it) }
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientRecipeCreateRecipe",
                    bundleOf(
                        "recipe_list" to originalList
                    )
                )
            }

            3 -> {
                // A missing list still shows the toast and republishes the current selection.
                val items = result.getParcelableArrayList<Food>(
                    "food_list"
                )
                val originalList = fragment.selectedFoods
                items?.let { originalList.addAll(it) }
                fragment.showToast(fragment.getString(R.string.added))
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientCreateRecipe",
                    bundleOf(
                        "food_list" to originalList
                    )
                )
            }
        }
    }
}
