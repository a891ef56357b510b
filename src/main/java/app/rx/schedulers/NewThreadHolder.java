/*
 * Holds one NewThreadScheduler, created at class load and shared through a static field.
 */
package app.rx.schedulers;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadHolder {
    public static final NewThreadScheduler scheduler = new NewThreadScheduler();
}
