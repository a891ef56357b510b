package app.mealplan.callbacks

/** The screen told when a grocery item's check box is ticked or cleared (the meal plan's grocery list). */
interface GroceryCheckedListener
