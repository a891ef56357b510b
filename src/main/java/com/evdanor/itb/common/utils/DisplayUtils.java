/*
 * Converts dp and sp to pixels by multiplying by a density, adding 0.5 and truncating to int,
 * which rounds positive results to the nearest pixel.
 */
package com.evdanor.itb.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class DisplayUtils {
    /**
     * Read once at class load from the system resources, so no Context is needed.
     */
    public final static float systemDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Zero means "not yet read"; dpToPx fills it from the default display on its first call and
     * reuses it afterwards, so later density changes are never seen.
     */
    public static float cachedDensity = 0F;

    public static int dpToPx(int dp, Context context) {
        if (cachedDensity == 0F) {
            cachedDensity = getDisplayMetrics2(context).density;
        }
        // For example, dp 10 at density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * cachedDensity + 0.5);
    }

    public static int dpToPxWithSystemDensity(int dp) {
        return (int) (dp * systemDensity + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
