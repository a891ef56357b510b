/*
 * Suspension frame for SearchResultsMapper.emit: invokeSuspend puts the resumed value in result
 * and calls emit with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation15 extends ContinuationImpl {
    Object savedRef0;

    final SearchResultsMapper outer;
    int label;
    Object result;

    public FlowEmitContinuation15(SearchResultsMapper outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return keeps the frame waiting, and any other value is passed on
        // to completion.
        return outer.emit(null, this);
    }
}
