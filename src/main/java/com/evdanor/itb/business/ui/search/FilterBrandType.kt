package com.evdanor.itb.business.ui.search

/**
 * The search results' filter: every food, or only branded foods and restaurants.
 */
enum class FilterBrandType {
    ALL,
    BRAND_FOODS_RESTS
}
