/*
 * Returns a fixed value chosen by the integer kind given at construction: kind 0 yields the
 * main-thread scheduler, kind 1 yields null, kinds 2 to 5 yield static fields of other classes,
 * and test accepts every argument.
 */
package app.scheduling;

import gf.p_2;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable, p_2 {
    public final int kind;

    public ConstantCallable(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        if (i == 0) {
            return MainThreadScheduler.MAIN_THREAD_SCHEDULER;
        }
        if (i == 1) {
            return null;
        }
        if (i == 2) {
            return nf.a_2.a;
        }
        if (i == 3) {
            return nf.b_2.a;
        }
        if (i != 4) {
            // Kind 5 returns nf.d.a; any other kind, including negative values and values above 5,
            // returns Boolean.TRUE.
            return i != 5 ? Boolean.TRUE : nf.d.a;
        }
        return nf.c.a;
    }

    @Override // gf.p_2
    public boolean test(Object obj) {
        return true;
    }
}
