/*
 * Enumerates seven weight goals: one to maintain, four loss rates and two gain rates, with codes 0
 * to 6.
 */
package com.evdanor.itb.common.db.enums;

public enum FitnessGoal {
    MAINTAIN(0),
    LOSE_HALF_LBS_PER_WEEK(1),
    LOSE_ONE_LBS_PER_WEEK(2),
    LOSE_ONE_AND_HALF_LBS_PER_WEEK(3),
    LOSE_TWO_LBS_PER_WEEK(4),
    GAIN_HALF_PER_WEEK(5),
    GAIN_ONE_PER_WEEK(6);

    /**
     * Entries line up with the goal codes, so LOSE_ONE_LBS_PER_WEEK (code 2) reads "Lose 0.50 kg
     * per week" here and "Lose 1 lb per week" in the pound table.
     */
    public static String[] goalValuesOfCaloriesKg = new String[]{"Maintain weight", "Lose 0.25 kg per week", "Lose 0.50 kg per week", "Lose 0.75 kg per week", "Lose 1.00 kg per week", "Gain 0.25 kg per week", "Gain 0.5 kg per week"};
    public static String[] goalValuesOfCaloriesLbs = new String[]{"Maintain weight", "Lose 0.5 lbs per week", "Lose 1 lb per week", "Lose 1.5 lbs per week", "Lose 2 lbs per week", "Gain 0.5 lbs per week", "Gain 1 lb per week"};
    /**
     * A two-entry table that covers only maintaining and losing weight, unlike the seven-entry
     * tables above.
     */
    public static String[] goalValuesOfBites = new String[]{"Maintain Weight", "Lose Weight"};

    public int goal;

    FitnessGoal(int goal) {
        this.goal = goal;
    }

    public int getFitnessGoal() {
        return goal;
    }
}
