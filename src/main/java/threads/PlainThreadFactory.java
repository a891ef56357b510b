package threads;

import io.reactivex.internal.schedulers.s_2;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Every call returns a new s_2 thread. No thread is pooled or reused here.
        return new s_2(runnable);
    }
}
