/*
 * Holds the paused state of HomeUserCollector.emit. label and the L$0 and L$1 slots keep where
 * emit stopped, and invokeSuspend stores the resumed value in result, then calls emit again with a
 * null value and this object.
 */
package com.evdanor.itb.business.ui.progress;

public final class SummaryFlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final HomeUserCollector this$0;

    public SummaryFlowEmitContinuation(HomeUserCollector homeUserCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = homeUserCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
