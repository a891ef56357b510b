/*
 * Lists five main-screen fragment kinds, each with a fixed string tag returned by getTag; four of
 * the tags carry a FRAGMENT_ prefix.
 */
package com.evdanor.itb.widget;

import org.jetbrains.annotations.NotNull;

public enum MainFragmentTypes {
    HOME("FRAGMENT_HOME"),
    PROGRESS("PROGRESS"),
    RECIPES("FRAGMENT_RECIPES"),
    COMMUNITY("FRAGMENT_COMMUNITY"),
    MENU("FRAGMENT_MENU");

    @NotNull
    private final String tag;

    MainFragmentTypes(String tag) {
        this.tag = tag;
    }

    @NotNull
    public final String getTag() {
        return tag;
    }
}
