/*
 * Suspension frame for GroupDeletedCollector.emit, where each invokeSuspend call saves the value
 * it receives and calls emit with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation9 extends ContinuationImpl {
    /**
     * This class only declares savedRef0 and never reads or writes it.
     */
    Object savedRef0;

    final GroupDeletedCollector outer;
    int label;
    Object result;

    public FlowEmitContinuation9(GroupDeletedCollector outer, Continuation completion) {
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
