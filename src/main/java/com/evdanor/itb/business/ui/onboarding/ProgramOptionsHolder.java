package com.evdanor.itb.business.ui.onboarding;

import com.evdanor.itb.common.db.enums.Gender;

/**
 * Built once, when the class loads, from all Gender constants.
 */
public abstract class ProgramOptionsHolder {
    public static final yf.b_2 PROGRAM_OPTIONS;

    static {
        PROGRAM_OPTIONS = eh.b_2.p(Gender.values());
    }
}
