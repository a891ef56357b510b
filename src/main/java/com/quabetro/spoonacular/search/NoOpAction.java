/*
 * A Function0 that does nothing and returns Unit.INSTANCE, with two shared instances that differ
 * only in kind.
 */
package com.quabetro.spoonacular.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction NOOP_DEFAULT = new NoOpAction(0);
    public static final NoOpAction NOOP_ALT = new NoOpAction(1);
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, listed or not, returns Unit.INSTANCE without side effects.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
