/*
 * Thread factory that gives each thread a numbered name under a glide- prefix and runs the task
 * inside a DispatchRunnable that also receives this factory.
 */
package threads;

import app.runner.DispatchRunnable;

import io.reactivex.internal.schedulers.BackgroundPriorityThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Numbers threads from 0 in creation order; being atomic, concurrent calls never get the same
     * number.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final PlainThreadFactory baseFactory;
    public final String namePrefix;
    public final ClientConfigurator policy;
    public final boolean daemon;

    public NamedThreadFactory(
            PlainThreadFactory plainThreadFactory, String namePrefix, boolean daemon) {
        ClientConfigurator defaultPolicy = ClientConfigurator.DEFAULT;
        this.baseFactory = plainThreadFactory;
        this.namePrefix = namePrefix;
        this.policy = defaultPolicy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable monitoring = new DispatchRunnable(11, this, false, runnable);
        PlainThreadFactory plainThreadFactory = this.baseFactory;
        // Throws NullPointerException if no base factory was given, though the thread itself is
        // built directly below.
        plainThreadFactory.getClass();
        Thread thread = new BackgroundPriorityThread(monitoring);
        // A prefix of "source" yields glide-source-thread-0, then glide-source-thread-1.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
