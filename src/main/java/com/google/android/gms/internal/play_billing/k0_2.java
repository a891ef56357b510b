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
}
