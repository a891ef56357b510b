/*
 * Exposes every Gender value, in declaration order, as a fixed-size list built once when the class
 * loads.
 */
package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.db.enums.Gender;

public abstract class ProgramOptionsHolder {
    public static final java.util.List<Gender> PROGRAM_OPTIONS;

    static {
        PROGRAM_OPTIONS = java.util.Arrays.asList(Gender.values());
    }
}
