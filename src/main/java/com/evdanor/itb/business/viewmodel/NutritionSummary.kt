package com.evdanor.itb.business.viewmodel

/**
 * The meal plan's nutrition summary shown above the search results.
 */
class NutritionSummary
