package com.google.android.gms.internal.play_billing;

import android.content.Context;

/**
 * The app's web addresses.
 */
public final class k0_2 {
    private k0_2() {
    }

    /** The web host of shared and deep links (post, group, recipe ...). */
    public static String h(Context context) {
        return "mealapp.example";
    }

    /** The app's name, as milestone shares give it. */
    public static String j(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's web address, as milestone shares link it. */
    public static String i(Context context) {
        return "https://" + h(context);
    }
}
