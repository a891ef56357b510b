/*
 * Singleton main menu entry open to every user. Its icon, title and color come from AppUtils
 * lookups keyed by this instance.
 */
package com.selrovan.mainmenu.mainmenu;

import app.util4.AppUtils;

public final class FoodItem implements MainMenuItem {
    public static final FoodItem INSTANCE = new FoodItem();

    @Override
    public final boolean isPremiumOnly() {
        return false;
    }

    @Override
    public final int getIconRes() {
        // Icon, title and color values are looked up by item type in AppUtils, not stored here.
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
        return "Food";
    }

    @Override
    public final int hashCode() {
        // The constant is the same for every instance, which matches equals treating all FoodItem
        // objects as equal.
        return 1918467571;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any FoodItem counts as equal, even one other than INSTANCE.
        if (!(other instanceof FoodItem)) {
            return false;
        }
        return true;
    }
}
