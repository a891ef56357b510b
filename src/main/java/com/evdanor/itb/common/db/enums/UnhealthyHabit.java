/*
 * Enumerates unhealthy habits with integer codes and English labels, and resolves a habit from
 * either a label or a code, falling back to BINGE_EATING when nothing matches.
 */
package com.evdanor.itb.common.db.enums;

public enum UnhealthyHabit {
    BINGE_EATING(0),
    JUNK_FOOD(1),
    SUGARY_FOOD(2),
    SOCIAL_SUPPORT(3),
    WILLPOWER(4),
    LIMITED_TIME(5),
    KNOWLEDGE(6),
    HIGH_COSTS(7),
    SOCIAL_PRESSURE(8),
    EMOTIONAL_EATING(9);

    /**
     * Labels are indexed by each constant's code, so this order must follow the codes 0 to 9.
     */
    public final static String[] descriptions = {"Binge Eating", "Junk Food", "Sugary Food", "Social Support", "Willpower",
            "Limited Time", "Knowledge", "High Costs", "Social Pressure", "Emotional Eating"};

    private int type;

    UnhealthyHabit(int type) {
        this.type = type;
    }

    /**
     * Compares labels ignoring case, so "junk food" returns JUNK_FOOD; a null or unknown label
     * matches nothing and yields BINGE_EATING.
     */
    public static UnhealthyHabit getUnhealthyHabits(String description) {
        for (UnhealthyHabit unhealthyHabit : UnhealthyHabit.values()) {
            if (unhealthyHabit.getDescription().equalsIgnoreCase(description)) {
                return unhealthyHabit;
            }
        }

        return UnhealthyHabit.BINGE_EATING;
    }

    /**
     * Codes outside 0 to 9, such as -1 or 10, give BINGE_EATING rather than an error.
     */
    public static UnhealthyHabit getUnhealthyHabits(int value) {
        switch (value) {
            case 0: return UnhealthyHabit.BINGE_EATING;
            case 1: return UnhealthyHabit.JUNK_FOOD;
            case 2: return UnhealthyHabit.SUGARY_FOOD;
            case 3: return UnhealthyHabit.SOCIAL_SUPPORT;
            case 4: return UnhealthyHabit.WILLPOWER;
            case 5: return UnhealthyHabit.LIMITED_TIME;
            case 6: return UnhealthyHabit.KNOWLEDGE;
            case 7: return UnhealthyHabit.HIGH_COSTS;
            case 8: return UnhealthyHabit.SOCIAL_PRESSURE;
            case 9: return UnhealthyHabit.EMOTIONAL_EATING;
            default: return UnhealthyHabit.BINGE_EATING;
        }
    }

    public String getDescription() {
        return descriptions[type];
    }

    public int typeValue() {
        return type;
    }
}
