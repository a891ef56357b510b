package com.evdanor.itb.business.viewmodel

import androidx.lifecycle.ViewModel
import com.evdanor.itb.business.repository.FoodRepository

/**
 * Holds foodRepository only, and the class has no body.
 */
class TrackFirstFoodViewModel(
    private val foodRepository: FoodRepository
) : ViewModel()
