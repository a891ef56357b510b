package navigation

/** A screen that navigates through [NavigationHelper]. */
interface NavigationHolder
