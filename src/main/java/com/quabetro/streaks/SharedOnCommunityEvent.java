/*
 * Analytics event with a fixed name and no properties, shared as the single INSTANCE because it
 * holds no state.
 */
package com.quabetro.streaks;

import java.util.Map;

import app.analytics2.AnalyticsBundle;

public final class SharedOnCommunityEvent implements AnalyticsBundle {
    public static final SharedOnCommunityEvent INSTANCE = new SharedOnCommunityEvent();

    @Override 
    public final Map getProperties() {
        // Returns null rather than an empty map, so callers of getProperties receive null for this
        // event.
        return null;
    }

    @Override 
    public final String getName() {
        return "Streak: Shared on Community";
    }
}
