package threads;

import io.reactivex.internal.schedulers.BackgroundPriorityThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Every call returns a new BackgroundPriorityThread thread. No thread is pooled or reused here.
        return new BackgroundPriorityThread(runnable);
    }
}
