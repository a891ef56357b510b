package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.BrandFoodType
import com.evdanor.itb.common.entities.BrandFood

internal suspend fun SeeAllBrandFoodViewModel.searchBrandFoods(
    type: BrandFoodType,
    query: String,
    sortedBy: BitesRange,
    selectedCategories: Set<Category2>
): List<BrandFood> {
    // Type is not forwarded. The result is whatever foods holds once loadFoods returns.
    loadFoods(
        query = query,
        sortedBy = sortedBy,
        selectedCategories = selectedCategories
    )
    return foods
}
