/*
 * Creates shared WorkScheduler instances at class load by passing com.bumptech.glide.c.b a
 * ConstantCallable of 5, 2 and 3. A fourth call with 4 runs in the static block, and c0_2.c_2 is
 * exposed as directExecutor.
 */
package app.rx.schedulers;

import app.reactive.WorkScheduler;
import app.scheduling.ConstantCallable;
import io.reactivex.internal.schedulers.c0_2;

public abstract class ExecutorHolder {
    public static final WorkScheduler glideExecutor = com.bumptech.glide.c.b(new ConstantCallable(5));
    public static final WorkScheduler diskExecutor = com.bumptech.glide.c.b(new ConstantCallable(2));
    public static final WorkScheduler animationExecutor = com.bumptech.glide.c.b(new ConstantCallable(3));

    public static final c0_2 directExecutor = c0_2.c_2;

    static {
        com.bumptech.glide.c.b(new ConstantCallable(4));
    }
}
