package com.evdanor.itb.business.repository

/** The meal-plan source that Koin binds to MealPlanRepository; callers use no members of it. */
interface MealPlanDataSource
