/*
 * Deletes the fragment's food through its view model, then reports the deletion to the search
 * navigator.
 */
package com.quabetro.search.fooddetail

import androidx.lifecycle.whenResumed
import com.evdanor.itb.business.ui.search.CreateFoodNavigator

internal class FoodDetailLoadCoroutine(private val fragment: FoodDetailFragment) {
    suspend operator fun invoke() {
        val model = fragment.viewModel
        model.deleteFood()
        // Waits until the fragment is resumed before navigating.
        fragment.whenResumed {
            (fragment.searchViewModel as CreateFoodNavigator).onFoodDeleted(fragment)
        }
    }
}
