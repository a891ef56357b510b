/*
 * Suspension frame for ProgressUserEmitter.emit, where each invokeSuspend call saves the incoming
 * value in result and re-enters emit with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation5 extends ContinuationImpl {
    Object savedRef0;
    final ProgressUserEmitter outer;
    int label;
    Object result;
    public FlowEmitContinuation5(ProgressUserEmitter outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED keeps the frame waiting, and any other value is handed to
        // completion.
        return outer.emit(null, this);
    }
}
