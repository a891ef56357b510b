/*
 * Maps each AppEnvironment constant's ordinal to a fixed case number: 1 for PRODUCTION, 2 for
 * STAGING and 3 for DEVELOPMENT.
 */
package com.selrovan.account.preferences;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$account$preferences$Environment;

    static {
        int[] map = new int[AppEnvironment.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and its slot stays 0,
        // which matches no case.
        try {
            map[AppEnvironment.PRODUCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppEnvironment.STAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AppEnvironment.DEVELOPMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$account$preferences$Environment = map;
    }
}
