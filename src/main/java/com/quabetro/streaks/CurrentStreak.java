/*
 * Carries the length of a user's current streak as an analytics attribute event. It exposes the
 * length as a one-entry property map and compares instances by length alone.
 */
package com.quabetro.streaks;


import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.analytics2.AttributeEvent;

public final class CurrentStreak implements AttributeEvent {
    public final int length;
    
    public final Map info;

    public CurrentStreak(int length) {
        this.length = length;
        // The map is built once here, so getProperties returns the same map on every call; a
        // length of 7 gives the single entry "Current Streak" mapped to 7.
        this.info = MapsKt.mapOf(new Pair("Current Streak", Integer.valueOf(length)));
    }

    @Override 
    public final Map getProperties() {
        return this.info;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentStreak)) {
            return false;
        }
        // Only length is compared, because info is derived from it.
        return this.length == ((CurrentStreak) obj).length;
    }

    @Override 
    public final int hashCode() {
        return Integer.hashCode(this.length);
    }

    @Override 
    public final String toString() {
        return "CurrentStreak(length=" + this.length + ")";
    }
}
