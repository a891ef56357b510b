/*
 * Singleton main menu entry marked premium only. Its icon, title and color come from AppUtils
 * lookups keyed by this instance.
 */
package com.selrovan.mainmenu.mainmenu;

import app.util4.AppUtils;

public final class RestaurantItem implements MainMenuItem {
    public static final RestaurantItem INSTANCE = new RestaurantItem();

    @Override
    public final boolean isPremiumOnly() {
        return true;
    }

    @Override
    public final int getIconRes() {
        // No resource id is stored here, so each call asks AppUtils again.
        return AppUtils.getPlanIcon(this);
    }

    @Override
    public final int getTitleRes() {
        return AppUtils.getPlanTitle(this);
    }

    @Override
    public final int getColorRes() {
        return AppUtils.getPlanColor(this);
    }

    @Override
    public final String toString() {
        return "Restaurant";
    }

    @Override
    public final int hashCode() {
        // The constant is the same for every instance, which matches equals treating all
        // RestaurantItem objects as equal.
        return 1877702930;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RestaurantItem counts as equal, even one other than INSTANCE.
        if (!(other instanceof RestaurantItem)) {
            return false;
        }
        return true;
    }
}
