/*
 * Holds one SingleScheduler, created at class load and shared through a static field.
 */
package app.rx.schedulers;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleHolder {
    public static final SingleScheduler scheduler = new SingleScheduler();
}
