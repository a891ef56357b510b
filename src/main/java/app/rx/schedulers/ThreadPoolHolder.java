/*
 * Holds one IoScheduler, created at class load and shared through a static field.
 */
package app.rx.schedulers;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class ThreadPoolHolder {
    public static final IoScheduler scheduler = new IoScheduler();
}
