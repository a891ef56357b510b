package io.reactivex.internal.schedulers;

import android.os.Process;

/**
 * A new thread for one task of threads.PlainThreadFactory (Glide's image work): it lowers its own
 * priority to background before it runs the task.
 */
public final class BackgroundPriorityThread extends Thread {
    public BackgroundPriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
