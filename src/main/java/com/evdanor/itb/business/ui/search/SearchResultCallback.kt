package com.evdanor.itb.business.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import com.evdanor.itb.business.R
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe

/**
 * The same instance acts as the permission result callback and as a fragment result listener, and
 * mode drives only the latter.
 */
class SearchResultCallback(
    private val fragment: SearchFragment,
    private val mode: Int
) : ActivityResultCallback<Map<String, Boolean>>, FragmentResultListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        throw IllegalStateException("No SearchResultCallback scan start yet (SearchResultCallbackRest.kt)")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            // Every mode outside 1..3, including 0 and negatives, takes this recipe list path.
            !in 1..3 -> {
                val items = result.getParcelableArrayList<Recipe>(
                    "recipe_list"
                )
                val originalList = fragment.selectedRecipes
                // Appends to the fragment's own list, then forwards the whole accumulated list.
                // Duplicates are kept.
                items?.let { originalList.addAll(it) }
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientRecipeCreateRecipe",
                    bundleOf(
                        "recipe_list" to originalList
                    )
                )
            }

            1 -> {
                val food = result.getParcelable<Parcelable>("food") as? Food
                val originalList = fragment.selectedFoods
                // A missing or non-Food value adds nothing, but the toast still shows.
                food?.let { originalList.add(it) }
                fragment.showToast(fragment.getString(R.string.added))
                // Food results go to the food request key and recipe results to the recipe request
                // key.
                fragment.parentFragmentManager.setFragmentResult(
                    "requestCodeIngredientCreateRecipe",
                    bundleOf(
                        "food_list" to originalList
                    )
                )
            }

            2 -> {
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
                val items = result.getParcelableArrayList<Food>(
                    "food_list"
                )
                val originalList = fragment.selectedFoods
                // A missing list adds nothing. The toast and the forwarded result still happen.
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
