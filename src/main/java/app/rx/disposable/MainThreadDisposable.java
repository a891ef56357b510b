/*
 * A disposable whose hook doDispose is reached through dispose at most once. On the main looper
 * thread it is called directly; on any other thread dispose passes a SwitchRunnable built from
 * this to ef.c.a().c(...).
 */
package app.rx.disposable;

import android.os.Looper;

import ff.c;

import app.util2.SwitchRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainThreadDisposable implements c {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void doDispose();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of several racing calls through. isDisposed already
        // reports true before doDispose runs.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                doDispose();
            } else {
                ef.c.a().c(new SwitchRunnable(this, 1));
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
