/*
 * Builds a table once at class load that takes each HeightUnit ordinal to a case number: INCHES 1,
 * CENTIMETERS 2, FEET_AND_INCHES 3.
 */
package com.selrovan.account.myprofile;

// Maps HeightUnit ordinals to switch case numbers, in reverse unit order.
public abstract class HeightUnitReverseSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$db$enums$HeightUnit;

    static {
        // Sized to the enum's constant count, so any constant not set below keeps case 0.
        int[] cases = new int[com.evdanor.itb.common.db.enums.HeightUnit.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so only its slot
        // stays 0.
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.INCHES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.CENTIMETERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[com.evdanor.itb.common.db.enums.HeightUnit.FEET_AND_INCHES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$db$enums$HeightUnit = cases;
    }
}
