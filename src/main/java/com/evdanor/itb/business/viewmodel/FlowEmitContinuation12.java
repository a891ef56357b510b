/*
 * Suspension frame for NonNullUserCollector.emit: invokeSuspend keeps the resumed value in result
 * and calls emit again with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation12 extends ContinuationImpl {
    Object savedRef0;

    final NonNullUserCollector outer;
    int label;
    Object result;

    public FlowEmitContinuation12(NonNullUserCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This is stored before emit is re-entered, so the value is in place when that call
        // starts.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
