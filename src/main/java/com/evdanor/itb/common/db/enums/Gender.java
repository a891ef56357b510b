/*
 * Maps four gender options, two of them nursing variants, to int codes 0 to 3 that index the
 * genderValues labels.
 */
package com.evdanor.itb.common.db.enums;

public enum Gender {
    FEMALE(0),
    MALE(1),
    NURSING_FULL_TIME(2),
    NURSING_PART_TIME(3);

    public static String[] genderValues = new String[]{"Female", "Male", "Female - Nursing (Full-time)", "Female - Nursing (Part-time)"};

    private int gender;

    Gender(int gender) {
        this.gender = gender;
    }

    /**
     * Passes itself to genderDescription, so MALE gives index 1, "Male".
     */
    public String description() {
        return genderDescription(this);
    }

    public int getGender() {
        return gender;
    }

    public String genderDescription(Gender gender) {
        return genderValues[gender.getGender()];
    }
}
