/*
 * Defines low, medium and high intensity with codes 0 to 2. getIntensityDescription indexes
 * allValues by the argument's code, so HIGH gives "High".
 */
package com.evdanor.itb.common.db.enums;

public enum Intensity {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public static String[] allValues = new String[]{"Low", "Medium", "High"};

    private int type;

    Intensity(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

    public String getIntensityDescription(Intensity intensity) {
        return allValues[intensity.getValue()];
    }
}
