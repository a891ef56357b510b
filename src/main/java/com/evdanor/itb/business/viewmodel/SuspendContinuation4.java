/*
 * Continuation for SearchQueryCollector.search. L$0 and L$1 keep saved values across suspension,
 * label holds the resume point, and result holds the value it resumes with.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SearchQueryCollector this$0;

    public SuspendContinuation4(SearchQueryCollector collector, Continuation<? super SuspendContinuation4> continuation) {
        super((Continuation) continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
