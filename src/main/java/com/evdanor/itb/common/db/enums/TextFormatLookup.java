/*
 * Finds the FeedType whose getValue matches the given int by a linear scan, and falls back to
 * PLAIN_TEXT when none matches.
 */
package com.evdanor.itb.common.db.enums;

public final class TextFormatLookup {
    public static FeedType fromValue(int value) {
        for (FeedType type : FeedType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return FeedType.PLAIN_TEXT;
    }
}
