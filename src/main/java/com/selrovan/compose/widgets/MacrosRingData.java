/*
 * Value object holding calories, protein, carbs and fat as doubles, with equality, hashing and
 * text form built from all four fields.
 */
package com.selrovan.compose.widgets;

/**
 * Immutable data model for the macros ring.
 */
public final class MacrosRingData {

    public final double calories;
    public final double protein;
    public final double carbs;
    public final double fat;

    public MacrosRingData(double calories, double protein, double carbs, double fat) {
        this.calories = calories;
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MacrosRingData)) return false;
        MacrosRingData that = (MacrosRingData) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so (0.0, 1, 1,
        // 1) and (-0.0, 1, 1, 1) are unequal.
        return Double.compare(that.calories, calories) == 0 &&
               Double.compare(that.protein, protein) == 0 &&
               Double.compare(that.carbs, carbs) == 0 &&
               Double.compare(that.fat, fat) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the four Double.hashCode values with multiplier 31 in field order; values equal
        // under Double.compare share a Double.hashCode, so this agrees with equals.
        int result = Double.hashCode(calories);
        result = 31 * result + Double.hashCode(protein);
        result = 31 * result + Double.hashCode(carbs);
        result = 31 * result + Double.hashCode(fat);
        return result;
    }

    @Override
    public String toString() {
        return "MacrosRingData(calories=" + calories + ", protein=" + protein + ", carbs=" + carbs + ", fat=" + fat + ")";
    }
}
