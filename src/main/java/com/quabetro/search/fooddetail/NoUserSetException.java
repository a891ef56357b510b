/*
 * Shared exception with the message "No user set". Any two instances compare equal and share one
 * hash, and toString prints NoUserSet, not the message.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

public final class NoUserSetException extends IllegalStateException {
    public static final int $stable = 0;
    @NotNull
    public static final NoUserSetException INSTANCE = new NoUserSetException("No user set");

    public NoUserSetException(String message) {
        super(message);
    }

    private final Object readResolve() {
        return INSTANCE;
    }

    /**
     * Two instances are equal even when built with different messages, which is what the constant
     * hashCode relies on.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoUserSetException)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return -2131875793;
    }

    @NotNull
    public String toString() {
        return "NoUserSet";
    }
}
