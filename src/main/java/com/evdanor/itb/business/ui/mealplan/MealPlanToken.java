/*
 * Declares an empty final class, holding no fields or methods.
 */
package com.evdanor.itb.business.ui.mealplan;

public final class MealPlanToken {
}
