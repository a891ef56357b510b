/*
 * Suspension frame for WeightProgressCollector.emit: invokeSuspend puts the resumed value in
 * result and re-enters emit with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation8 extends ContinuationImpl {
    Object savedRef0;

    final WeightProgressCollector outer;
    int label;
    Object result;

    public FlowEmitContinuation8(WeightProgressCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value is stored before emit runs, so it is already in place when that call starts.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
