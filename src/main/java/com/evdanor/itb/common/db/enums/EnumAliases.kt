package com.evdanor.itb.common.db.enums

/*
 * Other names the code uses for the same enums (Kotlin callers only; Java callers import the
 * real class).
 */

/** The user's weight-loss plan. */
typealias LossPlan = MealPlan2

/** Same as [MealPlan2]; "DietPlan" in the converters. */
typealias DietPlan = MealPlan2

/** Kind of a search-history entry. */
typealias ItemType = ItemType2

/** Where a food came from. */
typealias SourceType = FoodSource
