/*
 * Runs a brand food search by loading foods with the query, bites range and categories. It then
 * returns the view model's foods list as it stands once loading has returned.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.ui.search.BitesRange
import com.evdanor.itb.business.ui.search.BrandFoodType
import com.evdanor.itb.common.entities.BrandFood

internal suspend fun SeeAllBrandFoodViewModel.searchBrandFoods(
    type: BrandFoodType,
    query: String,
    sortedBy: BitesRange,
    selectedCategories: Set<Category>
): List<BrandFood> {
    loadFoods(
        searchText = query,
        bitesRange = sortedBy,
        categories = selectedCategories
    )
    return foods
}
