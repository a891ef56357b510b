/*
 * Declares an empty final class with no fields or methods.
 */
package com.evdanor.itb.business.ui.mealplan;

public final class MealPlanMarker {
}
