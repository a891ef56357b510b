/*
 * Lists five activity levels whose int codes run from 0 to 4 and index two parallel tables: one of
 * display labels and one of activity multipliers.
 */
package com.evdanor.itb.common.db.enums;

public enum ActivityLevel {
    SEDENTARY(0),
    LIGHT(1),
    MODERATE(2),
    HEAVY(3),
    EXTREME(4);

    public static String[] levelValues = new String[]{"Sedentary", "Light", "Moderate", "Heavy", "Extreme"};
    public static double[] activityFactor = new double[]{1.25, 1.3f, 1.5f, 1.7f, 2D};

    private int level;

    ActivityLevel(int level) {
        this.level = level;
    }

    public int getActivityLevel() {
        return level;
    }

    /**
     * Looks up by the argument's code, not the receiver's, so MODERATE maps to index 2 and factor
     * 1.5.
     */
    public double getActivityFactor(ActivityLevel level) {
        return activityFactor[level.getActivityLevel()];
    }

    public String getActivityLevelDescription(ActivityLevel level) {
        return levelValues[level.getActivityLevel()];
    }
}
