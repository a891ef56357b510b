package com.selrovan.mainmenu.mainmenu;

/**
 * A menu entry that gives resource ids for its icon, title and color, and a premium flag.
 */
public interface MainMenuItem {
    int getIconRes();

    int getColorRes();

    int getTitleRes();

    boolean isPremiumOnly();
}
