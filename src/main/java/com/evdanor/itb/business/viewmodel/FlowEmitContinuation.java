/*
 * Suspension frame for BooleanFlowFilter.emit: each call to invokeSuspend keeps the resumed value,
 * sets the sign bit of label and re-enters emit with false and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    /**
     * Nothing in this class reads or writes savedRef0 or savedRef1.
     */
    Object savedRef0;

    Object savedRef1;
    final BooleanFlowFilter outer;
    int label;
     Object result;
    public FlowEmitContinuation(BooleanFlowFilter outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(false, this);
    }
}
