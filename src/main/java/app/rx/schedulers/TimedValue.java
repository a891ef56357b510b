/*
 * Immutable pairing of a value with a time and its TimeUnit. Equality, hashing and the string form
 * all cover the three fields; a null value is allowed, but a null unit is rejected at
 * construction.
 */
package app.rx.schedulers;


import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class TimedValue {

    public final Object value;

    public final long time;

    public final TimeUnit unit;

    /**
     * Constructs an instance holding {@code value} at {@code time}; {@code unit} must not be null.
     */
    public TimedValue(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // requireNonNull throws NullPointerException with the message "unit is null", so no
        // instance ever holds a null unit.
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TimedValue) {
            TimedValue otherTimed = (TimedValue)other;
            // Values are compared null-safely, so two instances with null values and equal time
            // and unit are equal.
            return ObjectHelper.equals(value, otherTimed.value)
                    && time == otherTimed.time
                    && ObjectHelper.equals(unit, otherTimed.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object v = value;
        int h = v != null ? v.hashCode() : 0;
        long t = time;
        // Folds the long time into the hash, e.g. time 5 gives 5 ^ 0 = 5, so h becomes valueHash ×
        // 31 + 5.
        h = h * 31 + (int)(t ^ (t >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // For example, value "x", time 5 and unit SECONDS print as Timed[time=5, unit=SECONDS,
        // value=x].
        return new StringBuilder("Timed[time=").append(time).append(", unit=").append(unit)
                .append(", value=").append(value).append("]").toString();
    }
}
