/*
 * Shared exception with the message "Error while processing food". Every instance equals every
 * other, hashes to the same constant and prints as NoFoodSet rather than its message.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

public final class NoFoodSetException extends IllegalStateException {
    public static final int $stable = 0;
    @NotNull
    public static final NoFoodSetException INSTANCE = new NoFoodSetException("Error while processing food");

    public NoFoodSetException(String message) {
        super(message);
    }

    /**
     * Deserializing gives back the shared INSTANCE instead of a fresh copy.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NoFoodSetException)) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return 1629739708;
    }

    @NotNull
    public String toString() {
        return "NoFoodSet";
    }
}
