/*
 * Resolves the main-thread scheduler once, during class initialization, and exposes it through
 * requireScheduler. If the hook h_2.b is set, it receives a ConstantCallable of kind 0 and its
 * result is used. Otherwise the MainThreadScheduler instance is taken directly. Any exception
 * thrown along the way is passed to ExceptionHelper.wrapOrThrow and rethrown.
 */
package app.scheduling;

import bf.c0_2;

import com.google.firebase.messaging.l_2;

import io.reactivex.internal.util.ExceptionHelper;

import app.events.h_2;

public abstract class Schedulers {
    public static final c0_2 scheduler;

    static {
        c0_2 mainScheduler;
        ConstantCallable constantCallable = new ConstantCallable(0);
        l_2 initHandler = h_2.b;
        if (initHandler == null) {
            try {
                mainScheduler = MainThreadScheduler.MAIN_THREAD_SCHEDULER;
                if (mainScheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable ex) {
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        } else {
            Object result;
            try {
                result = initHandler.apply(constantCallable);
            } catch (Throwable ex) {
                throw ExceptionHelper.wrapOrThrow(ex);
            }
            // The hook's result is cast without a null check, so a null result only surfaces in
            // requireScheduler.
            mainScheduler = (c0_2) result;
        }
        scheduler = mainScheduler;
    }

    public static c0_2 requireScheduler() {
        c0_2 mainScheduler = scheduler;
        if (mainScheduler != null) {
            return mainScheduler;
        }
        // Reached only when the hook returned null.
        throw new NullPointerException("scheduler == null");
    }
}
