/*
 * Analytics event that records whether streaks were hidden or shown. The choice is carried in the
 * event name, and no properties are attached.
 */
package com.quabetro.streaks;

import java.util.Map;

import app.analytics2.AnalyticsBundle;

public final class StreakToggleVisibility implements AnalyticsBundle {
    public final boolean hidden;

    public StreakToggleVisibility(boolean hidden) {
        this.hidden = hidden;
    }

    @Override 
    public final Map getProperties() {
        return null;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal only when both are StreakToggleVisibility with the same hidden
        // flag, which keeps equals consistent with hashCode.
        if (!(obj instanceof StreakToggleVisibility) || this.hidden != ((StreakToggleVisibility) obj).hidden) {
            return false;
        }
        return true;
    }

    @Override 
    public final String getName() {
        // A hidden value of true gives "Streaks Hidden", and false gives "Streaks Shown".
        return "Streaks ".concat(this.hidden ? "Hidden" : "Shown");
    }

    @Override 
    public final int hashCode() {
        return Boolean.hashCode(this.hidden);
    }

    @Override 
    public final String toString() {
        return "StreakToggleVisibility(isHidden=" + this.hidden + ")";
    }
}
