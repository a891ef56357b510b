/*
 * Suspension frame for SingleCharFilterCollector2.emit: invokeSuspend stores the resumed value,
 * then re-enters emit with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation10 extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    final SingleCharFilterCollector2 outer;
    int label;
    Object result;
    public FlowEmitContinuation10(SingleCharFilterCollector2 outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If emit returns COROUTINE_SUSPENDED, the frame waits again, and any other value goes on
        // to completion.
        return outer.emit(null, this);
    }
}
