package de;

import android.content.Context;
import android.content.res.Configuration;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

/**
 * Device size checks. One class for the de, device, screen and util imports of DeviceUtils;
 * written from its callers.
 */
public final class DeviceUtils {
    private static Context appContext;

    private DeviceUtils() {}

    /** Keeps the application context for later checks. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isTablet(Context context) {
        return QMUIDeviceHelper.isTablet(context);
    }

    /** Large or extra-large screen layouts. */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenHeight(Context context) {
        return (context != null ? context : appContext).getResources().getDisplayMetrics().heightPixels;
    }
}
