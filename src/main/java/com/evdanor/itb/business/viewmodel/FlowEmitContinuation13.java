/*
 * Suspension frame for RestaurantLetterGrouper.emit, where each invokeSuspend call saves the value
 * it receives and re-enters emit with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation13 extends ContinuationImpl {
    Object savedRef0;

    final RestaurantLetterGrouper outer;
    int label;
    Object result;

    public FlowEmitContinuation13(RestaurantLetterGrouper outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits intact, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
