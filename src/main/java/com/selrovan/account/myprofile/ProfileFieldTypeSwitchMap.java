/*
 * Maps ProfileField ordinals to case numbers once at class load: PHOTO 1, GENDER 2, HEIGHT 3, DATE
 * 4; any other constant stays 0.
 */
package com.selrovan.account.myprofile;

// Maps ProfileFieldType ordinals to switch case numbers.
public abstract class ProfileFieldTypeSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$account$myprofile$ProfileFieldType;

    static {
        int[] cases = new int[ProfileField.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so its slot stays
        // 0 and the rest still fill in.
        try {
            cases[ProfileField.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ProfileField.GENDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ProfileField.HEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ProfileField.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$account$myprofile$ProfileFieldType = cases;
    }
}
