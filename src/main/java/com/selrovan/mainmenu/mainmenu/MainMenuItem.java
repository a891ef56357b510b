package com.selrovan.mainmenu.mainmenu;

/**
 * A menu entry that gives resource ids for its icon and title, a sort value, and a premium flag.
 */
public interface MainMenuItem {
    int getIconRes();

    int getSortOrder();

    int getTitleRes();

    boolean isPremiumOnly();
}
