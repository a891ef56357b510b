/*
 * Immutable value holding protein, carbs and fat amounts as doubles, with field-by-field equality,
 * hashing and a readable toString.
 */
package com.selrovan.compose.widgets;

public final class CaloriesRingData {
    public final double carbs;
    public final double fat;
    public final double protein;

    /**
     * Arguments come in protein, carbs, fat order, which differs from the order in which the
     * fields are declared.
     */
    public CaloriesRingData(double protein, double carbs, double fat) {
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaloriesRingData)) {
            return false;
        }
        CaloriesRingData caloriesRingData = (CaloriesRingData) obj;
        // Double.compare makes NaN equal to NaN and makes 0.0 differ from -0.0.
        return Double.compare(this.protein, caloriesRingData.protein) == 0 && Double.compare(this.carbs, caloriesRingData.carbs) == 0 && Double.compare(this.fat, caloriesRingData.fat) == 0;
    }

    public final int hashCode() {
        // Folds as (h(protein) * 31 + h(carbs)) * 31 + h(fat), matching equals field by field.
        int combined = (Double.hashCode(this.protein) * 31 + Double.hashCode(this.carbs)) * 31;
        return Double.hashCode(this.fat) + combined;
    }

    public final String toString() {
        return "CaloriesRingData(protein=" + this.protein + ", carbs=" + this.carbs + ", fat=" + this.fat + ")";
    }
}
