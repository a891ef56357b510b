/*
 * Suspension frame for HeaderPositionMapper.emit: invokeSuspend saves the resumed value in result
 * and re-enters emit with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation14 extends ContinuationImpl {
    Object savedRef0;

    final HeaderPositionMapper outer;
    int label;
    Object result;

    /**
     * ContinuationImpl holds on to completion and resumes it when this frame finishes.
     */
    public FlowEmitContinuation14(HeaderPositionMapper outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
