/*
 * Holds one ComputationScheduler, created at class load and shared through a static field.
 */
package app.rx.schedulers;

public abstract class SchedulerHolder {
    public static final io.reactivex.internal.schedulers.ComputationScheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
}
