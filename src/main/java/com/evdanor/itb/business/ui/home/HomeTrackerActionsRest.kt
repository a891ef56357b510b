// HomeTrackerActions parts whose classes are not in the build yet: the screens each tracker row opens
// (SpoonacularDetailFragment of another part; HomeProgressFragment for type 12, which no row opens). Each moves back into HomeTrackerActions.kt
// when its classes build. Not compiled (sources-out.txt).
import app.analytics2.AddFoodEvent

import com.evdanor.itb.business.ui.progress.HomeProgressFragment

import com.evdanor.itb.business.ui.search.SearchFragment

import com.quabetro.search.fooddetail.FoodDetailFlow

import com.quabetro.search.fooddetail.FoodDetailFragment

import com.quabetro.search.recipedetail.RecipeDetailFlow

import com.quabetro.search.recipedetail.RecipeDetailFragment

import com.quabetro.spoonacular.detail.SpoonacularDetailFragment

import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode

import navigation.AppUtils

// openTrackerTypeScreen
        when (mTypeItem.ordinal) {
            12 -> {
                val progressFragment = HomeProgressFragment()
                progressFragment.arguments = bundleOf("withBackButton" to false)
                AppUtils.startFragment(fragment, progressFragment)
            }
            else -> {}
        }
    }


// openTrackerDetail
        // A null type maps to -1, which lands in the else branch and is handled as food.
        val pos = if (mTracker.trackerType == null) -1 else mTracker.trackerType!!.ordinal
        when (pos) {
            else -> {
                    // the Spoonacular branch of the food types' when (its detail screen is not in the build yet)
                    FoodType.SPOONACULAR -> {
                        val detailMode = SpoonacularDetailMode.FromTrackerItem(mTracker, null)
                        AppUtils.startFragment(fragment, SpoonacularDetailFragment.newInstance(detailMode))
                    }
                }
            }
        }
