/*
 * Holds one process-wide scheduler that posts non-asynchronous messages to the main looper.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadScheduler {
    public static final HandlerScheduler MAIN_THREAD_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
}
