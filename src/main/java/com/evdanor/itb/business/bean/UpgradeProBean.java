/*
 * Pairs a drawable resource id for a logo with a string resource id for its text. Both are set
 * once in the constructor and read back through getters.
 */
package com.evdanor.itb.business.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class UpgradeProBean {
    @DrawableRes
    private int logoResId;
    @StringRes
    private int contentResId;

    public UpgradeProBean(@DrawableRes int logoResId, @StringRes int content) {
        this.logoResId = logoResId;
        this.contentResId = content;
    }

    public int getContent() {
        return contentResId;
    }

    public int getLogoResId() {
        return logoResId;
    }
}
