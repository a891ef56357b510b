/*
 * Continuation for FalseOnlyCollector.emit. L$0 and L$1 keep saved values across suspension, and
 * label holds the resume point. Resuming re-enters emit with false.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FalseOnlyCollector this$0;

    public EmitContinuation5(FalseOnlyCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(false, this);
    }
}
