/*
 * Posts delayed tasks to a shared Android Handler and can cancel all of them at once. Each message
 * carries the worker as its obj token, so dispose can remove only this worker's messages. The
 * volatile disposed flag is checked before and after posting, so a task scheduled while disposal
 * runs is removed again and the shared hf.e.INSTANCE is returned instead of the wrapper.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import bf.b0_2;
import bf.z_2;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends b0_2 {
    public final boolean async;
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override // bf.b0_2
    public final ff.c b(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return hf.e.INSTANCE;
        }
        Handler handler = this.handler;
        z_2 scheduledRunnable = new z_2(handler, runnable);
        Message obtain = Message.obtain(handler, scheduledRunnable);
        // Tagging the message with this worker lets removeCallbacksAndMessages(this) in dispose
        // find it.
        obtain.obj = this;
        if (this.async) {
            obtain.setAsynchronous(true);
        }
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
        // Checks again because dispose may run on another thread between the first check and
        // sendMessageDelayed, and its removal could then miss this message.
        if (!this.disposed) {
            return scheduledRunnable;
        }
        this.handler.removeCallbacks(scheduledRunnable);
        return hf.e.INSTANCE;
    }

    @Override // ff.c
    public final void dispose() {
        // The flag is set before removal so that concurrent calls to b see it and remove their own
        // messages.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override // ff.c
    public final boolean isDisposed() {
        return this.disposed;
    }
}
