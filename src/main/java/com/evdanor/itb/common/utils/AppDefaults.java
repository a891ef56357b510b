/*
 * Holds app-wide defaults as static fields: a package string, the side-by-side subscription
 * layout, a PlanDrawableMap, the default side-by-side products and their names, and weekday names.
 * Static blocks and field initializers run once, in source order, when the class is first used, so
 * defaultConfig is assigned after every other field.
 */
package com.evdanor.itb.common.utils;

import android.os.Environment;

import billing.acknowledge.SubscriptionVariant;
import com.evdanor.itb.common.entities.PriceVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public abstract class AppDefaults {
    static {
        // Result is discarded.
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String appPackage = "com.ellis.itrackbites.sixmonth.25";
    public static SubscriptionVariant defaultLayout = SubscriptionVariant.SIDE_BY_SIDE;
    public static final PlanDrawableMap defaultConfig;
    public static List defaultProducts = new ArrayList<>(PriceVariant.getDefaultSideBySideProducts());
    /**
     * Calls getDefaultSideBySideProducts a second time instead of reading defaultProducts, and
     * maps each product to its name in list order.
     */
    public static List defaultProductNames = PriceVariant.getDefaultSideBySideProducts().stream().map(PriceVariant.Product::getName).collect(Collectors.toList());
    public static final String[] dayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    static {
        // Result is discarded.
        Objects.toString(Environment.getDataDirectory());
        defaultConfig = new PlanDrawableMap();
    }
}
