/*
 * Gives each onboarding task a distinct power-of-two bit, so tasks can be ORed into one mask:
 * TRACK_FIRST_FOOD | JOIN_COMMUNITY is 4 | 8 = 12.
 */
package com.evdanor.itb.common.db.enums;

public enum OnboardingTask {
    LEARN_BASICS(1),
    COMPLETE_PROFILE(1 << 1),
    TRACK_FIRST_FOOD(1 << 2),
    JOIN_COMMUNITY(1 << 3),
    EXPLORE_PRO(1 << 4);
    int value;

    OnboardingTask(int value) {
        this.value = value;
    }

    public int enumValue() {
        return this.value;
    }
}
