/*
 * Singleton whose string form names System.nanoTime as its clock; toString touches
 * NanoTimeSource.INSTANCE first, which loads that class.
 */
package app.time.source;

import org.jetbrains.annotations.NotNull;

public final class MonotonicTimeSource {
    @NotNull
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final String toString() {
        NanoTimeSource.INSTANCE.getClass();
        return "TimeSource(System.nanoTime())";
    }
}
