/*
 * ExecutorService that forwards every call unchanged to one ThreadPoolExecutor, so holders see
 * only the ExecutorService methods and not the pool's setters. It keeps no state of its own:
 * queued tasks, threads and shutdown status all live in the wrapped pool, so shutting down through
 * this object shuts the pool for any other holder of it too.
 */
package threads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds in milliseconds, 10 * 1000 = 10000, computed once when the class loads.
     */
    public static final long KEEP_ALIVE_MILLIS;
    public static volatile int poolCount;
    public final ThreadPoolExecutor executor;

    static {
        TimeUnit unit = TimeUnit.SECONDS;
        KEEP_ALIVE_MILLIS = unit.toMillis(10L);
    }

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the queued tasks that never started; running ones are only interrupted.
        return this.executor.shutdownNow();
    }

    @Override
    public final String toString() {
        // ThreadPoolExecutor's text includes its run state and its pool, active, queued and
        // completed task counts.
        return this.executor.toString();
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection)
            throws InterruptedException, ExecutionException {
        // Blocks until one task completes without throwing, then cancels the rest.
        return this.executor.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.executor.submit(runnable);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit)
            throws InterruptedException {
        return this.executor.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return this.executor.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return this.executor.submit(callable);
    }
}
