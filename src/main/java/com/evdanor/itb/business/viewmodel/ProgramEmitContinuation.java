/*
 * Continuation for HealthKitConnectedMapper.emit. L$0 keeps a saved value across suspension, label
 * holds the resume point, and result holds the value it resumes with.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final HealthKitConnectedMapper this$0;

    public ProgramEmitContinuation(HealthKitConnectedMapper collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
