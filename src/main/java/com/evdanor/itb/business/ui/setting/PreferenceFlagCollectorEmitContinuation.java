/*
 * Keeps the saved state of PreferenceFlagCollector.emit while that call is suspended.
 */
package com.evdanor.itb.business.ui.setting;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceFlagCollectorEmitContinuation extends ContinuationImpl {
    final PreferenceFlagCollector this$0;
    Object spilled;
    /**
     * Resume position within emit; invokeSuspend sets its sign bit before each re-entry to mark a
     * resumption.
     */
    int label;
    Object result;

    public PreferenceFlagCollectorEmitContinuation(PreferenceFlagCollector preferenceFlagCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceFlagCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value stays in result for emit to pick up.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
