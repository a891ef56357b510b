/*
 * Builds a table once at class load that takes each HeightUnit ordinal to a case number:
 * FEET_AND_INCHES 1, CENTIMETERS 2, INCHES 3.
 */
package com.selrovan.account.myprofile;

// Maps HeightUnit ordinals to switch case numbers.
public abstract class HeightUnitSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$HeightUnit;

    static {
        // Indexed by ordinal and sized from values(), so constants not listed below map to 0.
        int[] cases = new int[com.evdanor.itb.common.db.enums.HeightUnit.values().length];
        // Each store is guarded on its own, so one missing constant does not stop the others from
        // filling in.
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.FEET_AND_INCHES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.CENTIMETERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.INCHES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$db$enums$HeightUnit = cases;
    }
}
