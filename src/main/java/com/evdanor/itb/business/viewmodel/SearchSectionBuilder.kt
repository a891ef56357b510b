/*
 * Builds the flat item list for one search tab. The list starts with a label and a filter row.
 * Then come a promo banner or restaurants, recent foods and other foods, each group under its own
 * header. The brand filter keeps only foods with a brand name and turns the restaurant section on.
 */
package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.search.FilterBrandType
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Restaurant
import searchmodel.FilterItem
import searchmodel.FoodItem
import searchmodel.RestaurantItem as FoodItem2
import searchmodel.LabelItem
import searchmodel.PromoBannerItem
import searchmodel.SearchItem
import searchmodel.SearchTab
import searchmodel.ToggleHeaderItem

internal class SearchSectionBuilder(
    private val searchSection: SearchTab,
    private val viewModel: SearchV2ViewModel,
) {
    @Suppress("CyclomaticComplexMethod")
    fun build(
        foods: List<Food>,
        brandedFoods: List<Food>,
        restaurants: List<Restaurant>,
        brandsOnly: FilterBrandType,
    ): RecipeUiState {
        val isBrandsOnly = brandsOnly == FilterBrandType.BRAND_FOODS_RESTS

        val items = arrayListOf<SearchItem>(
            LabelItem(searchSection.labelResource),
            FilterItem,
        )

        // Restaurants
        // Show promo banner only in results and zero bites tabs
        var shouldSkipRestaurants = false
        if (searchSection == SearchTab.RESULTS || searchSection == SearchTab.ZERO_BITES) {
            // Non-pro users with no restaurants get the promo banner instead of restaurants. A
            // null user counts as non-pro.
            shouldSkipRestaurants = viewModel.userRepository.user?.isPro != true && restaurants.isEmpty()
            if (shouldSkipRestaurants) {
                items += PromoBannerItem
            }
        }
        // Restaurants appear only under the BRAND_FOODS_RESTS filter and when the banner was not
        // added.
        if (!shouldSkipRestaurants && restaurants.isNotEmpty() && isBrandsOnly) {
            // Can't see more restaurants if not premium
            val isRestaurantsPromo = viewModel.userRepository.user?.isPro != true
            items += ToggleHeaderItem(titleRes = R.string.text_restaurants, isLocked = isRestaurantsPromo)
            // isTop and isBottom mark the first and last rows. With three restaurants that is
            // indexes 0 and 2; a single restaurant is both.
            items += restaurants.mapIndexed { index, restaurant ->
                FoodItem2(restaurant, isTop = index == 0, isBottom = index == restaurants.size - 1)
            }
        }

        // Recents
        val filteredFoods = when {
            // filter foods for brands only
            isBrandsOnly -> foods.filter { it.brandName != null }
            else -> foods
        }
        // Headers are added only for non-empty groups, so an empty group leaves nothing in the
        // list.
        if (filteredFoods.isNotEmpty()) {
            items += ToggleHeaderItem(
                R.string.text_recent,
                showEdit = viewModel.isSearching.value
            )
            items += filteredFoods.map { FoodItem(it, isRecent = true) }
        }

        // Foods
        val filteredBrandedFoods = when {
            isBrandsOnly -> brandedFoods.filter { it.brandName != null }
            else -> brandedFoods
        }
        // The header label switches to branded foods while the brand filter is on.
        val labelResult = if (isBrandsOnly) R.string.tab_branded_foods else R.string.tab_food
        if (filteredBrandedFoods.isNotEmpty()) {
            items += ToggleHeaderItem(
                titleRes = labelResult
            )
            items += filteredBrandedFoods.map { FoodItem(it, isRecent = false) }
        }
        return RecipeUiState(items)
    }
}
