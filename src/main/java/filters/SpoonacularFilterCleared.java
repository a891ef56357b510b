/*
 * A singleton analytics event for clearing the Spoonacular filters. It has no properties, its name
 * is its toString text, and any two instances compare equal.
 */
package filters;

import java.util.Map;

/**
 * Filter event sent when the Spoonacular filters are cleared.
 */
public final class SpoonacularFilterCleared implements SpoonacularFilter {
    public static final SpoonacularFilterCleared INSTANCE = new SpoonacularFilterCleared();

    @Override
    public final Map getProperties() {
        // The event carries no properties, so an empty map is returned.
        return java.util.Collections.emptyMap();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpoonacularFilterCleared)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return toString();
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with equals, which treats all instances as equal.
        return -2137147212;
    }

    @Override
    public final String toString() {
        return "SpoonacularFilterCleared";
    }
}
