package base

/** Marks a repository that holds the app's data (MealPlanRepository); callers use no members of it. */
interface DataRepository
