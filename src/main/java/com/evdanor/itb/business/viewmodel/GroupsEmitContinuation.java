/*
 * Suspension frame for SingleCharFilterFlow.emit: invokeSuspend stores the resumed value in result
 * and calls emit again with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsEmitContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    final SingleCharFilterFlow outer;
    int label;
    Object result;
    public GroupsEmitContinuation(SingleCharFilterFlow outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If emit returns COROUTINE_SUSPENDED, the frame waits for its next resume, and any other
        // result goes to completion.
        return outer.emit(null, this);
    }
}
