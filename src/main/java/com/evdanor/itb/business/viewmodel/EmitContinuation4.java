/*
 * Continuation for BrandSummaryMapper.emit. L$0 keeps a saved value across suspension, label holds
 * the resume point, and result holds the value it resumes with.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final BrandSummaryMapper this$0;

    public EmitContinuation4(BrandSummaryMapper mapper, Continuation continuation) {
        super(continuation);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
