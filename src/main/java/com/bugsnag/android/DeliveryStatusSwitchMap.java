/*
 * Maps each DeliveryStatus ordinal to a fixed label: 1 for DELIVERED, 2 for UNDELIVERED and 3 for
 * FAILURE. Any other constant keeps 0.
 */
package com.bugsnag.android;

public abstract class DeliveryStatusSwitchMap {
    public static final int[] $SwitchMap$com$bugsnag$android$DeliveryStatus = new int[DeliveryStatus.values().length];

    static {
        // Each assignment has its own try block. If one constant is missing at run time, its
        // NoSuchFieldError is swallowed, that slot stays 0, and the other slots are still filled.
        try {
            $SwitchMap$com$bugsnag$android$DeliveryStatus[DeliveryStatus.DELIVERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bugsnag$android$DeliveryStatus[DeliveryStatus.UNDELIVERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bugsnag$android$DeliveryStatus[DeliveryStatus.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
