/*
 * Declares an empty final class that has no members at all.
 */
package com.evdanor.itb.business.ui.mealplan;

public final class MealPlanStub {
}
