/*
 * Schedules runnables on an Android Handler, optionally as asynchronous messages. b creates a
 * HandlerWorker that shares this handler and flag, while d posts one delayed task directly. Each
 * task is wrapped in a z_2 built from the handler and runnable, and that wrapper is both the
 * message callback and the handle returned to the caller.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import bf.b0_2;
import bf.c0_2;
import bf.z_2;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends c0_2 {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // bf.c0_2
    public final b0_2 b() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override // bf.c0_2
    public final ff.c d(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handler = this.handler;
        z_2 scheduledRunnable = new z_2(handler, runnable);
        Message obtain = Message.obtain(handler, scheduledRunnable);
        // Asynchronous messages are not held back by the looper's synchronization barriers.
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        // The delay is converted to milliseconds, so 2 seconds becomes 2000 ms.
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        return scheduledRunnable;
    }
}
