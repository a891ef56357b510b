/*
 * Suspension frame for TextLengthLimitFlow.emit: invokeSuspend stores the resumed value in result
 * and calls emit again with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    Object savedRef0;
    final TextLengthLimitFlow outer;
    int label;
    Object result;

    public CollectorEmitContinuation(TextLengthLimitFlow outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is raised, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
