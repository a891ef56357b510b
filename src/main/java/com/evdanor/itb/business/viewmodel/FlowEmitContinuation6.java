/*
 * Suspension frame for SearchV2LabelEmitter.emit: invokeSuspend stores the resumed value, sets bit
 * 31 of label and calls emit with false and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation6 extends ContinuationImpl {
    Object savedRef0;

    final SearchV2LabelEmitter outer;
    int label;
    Object result;

    /**
     * completion is held by ContinuationImpl, which resumes it once this frame is done.
     */
    public FlowEmitContinuation6(SearchV2LabelEmitter outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(false, this);
    }
}
