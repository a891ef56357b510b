/*
 * Value object carrying one flag, with equals, hashCode and toString all derived from that flag
 * alone, so two results holding the same flag compare equal.
 */
package app.mealplan.callbacks;

import app.ixdanex.ViewUtils;

public final class SuccessResult extends ViewUtils {
    public final boolean isUsingAnotherMealPlan;

    public SuccessResult(boolean isUsingAnotherMealPlan) {
        this.isUsingAnotherMealPlan = isUsingAnotherMealPlan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof test accepts only other SuccessResult objects;
        // those are equal exactly when their flags match.
        return (obj instanceof SuccessResult) && this.isUsingAnotherMealPlan == ((SuccessResult) obj).isUsingAnotherMealPlan;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isUsingAnotherMealPlan);
    }

    @Override
    public final String toString() {
        // The printed name is Success rather than the class name, for example
        // Success(isUsingAnotherMealPlan=true).
        return "Success(isUsingAnotherMealPlan=" + this.isUsingAnotherMealPlan + ')';
    }
}
