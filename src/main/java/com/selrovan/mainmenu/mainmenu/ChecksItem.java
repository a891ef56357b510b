/*
 * Singleton main menu entry open to every user. Its icon, title and color come from AppUtils
 * lookups keyed by this instance.
 */
package com.selrovan.mainmenu.mainmenu;

import app.util4.AppUtils;

public final class ChecksItem implements MainMenuItem {
    public static final ChecksItem INSTANCE = new ChecksItem();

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
        return "Checks";
    }

    @Override
    public final int hashCode() {
        // The constant is the same for every instance, which matches equals treating all
        // ChecksItem objects as equal.
        return 1013718208;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ChecksItem counts as equal, even a separate instance from INSTANCE.
        if (!(other instanceof ChecksItem)) {
            return false;
        }
        return true;
    }
}
