/*
 * An immutable tap event holding a customized flag and a shortcut count, with its analytics name
 * and properties supplied by AppUtils. equals and hashCode both use exactly these two fields, so
 * equal events always have equal hashes and the events can serve as map or set keys.
 */
package app.shortcut;

import app.util5.AppUtils;

import java.util.Map;

public final class CustomizedTapped implements TappedState {
    public final boolean customized;
    public final int totalShortcuts;

    public CustomizedTapped(boolean customized, int totalShortcuts) {
        this.customized = customized;
        this.totalShortcuts = totalShortcuts;
    }

    @Override
    public final Map getProperties() {
        return AppUtils.getShortcutEventParams(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomizedTapped)) {
            return false;
        }
        CustomizedTapped other = (CustomizedTapped) o;
        boolean customized = other.customized;
        if (this.customized != customized) {
            return false;
        }
        // A null o has already returned false at the instanceof check, so other is never null
        // here.
        return totalShortcuts == other.totalShortcuts;
    }

    @Override
    public final String getName() {
        return AppUtils.getShortcutEventName(this);
    }

    @Override
    public final int hashCode() {
        // Example: customized true and totalShortcuts 3 give Boolean.hashCode(true) 1231, then
        // 1231 * 31 + 3 = 38164.
        int result = Boolean.hashCode(customized) * 31;
        return Integer.hashCode(totalShortcuts) + result;
    }

    @Override
    public final String toString() {
        return "CustomizedTapped(customized=" + customized + ", totalShortcuts=" + totalShortcuts + ")";
    }
}
