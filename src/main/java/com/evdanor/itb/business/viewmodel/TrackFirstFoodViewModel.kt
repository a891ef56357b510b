package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodTagAdapter
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.fetchFoodById
import com.evdanor.itb.common.db.entities.Food
import kotlinx.coroutines.launch

/**
 * Holds foodRepository, through which the first-food step loads the foods it offers.
 */
class TrackFirstFoodViewModel(
    private val foodRepository: FoodRepository
) : ViewModel() {

    /** Fetches the offered foods by id; one that the server lacks is left out. */
    fun getTagFoods(onLoaded: (List<Food>) -> Unit) {
        viewModelScope.launch {
            onLoaded(TrackFirstFoodTagAdapter.tagNamesById.keys.mapNotNull { foodRepository.fetchFoodById(it.toString()) })
        }
    }
}
