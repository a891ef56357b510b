/*
 * Suspension frame for RestaurantQueryCollector.emit, whose invokeSuspend records the resumed
 * value in result and calls emit with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation11 extends ContinuationImpl {
    /**
     * This class never touches the two saved reference slots.
     */
    Object savedRef0;
    Object savedRef1;
    final RestaurantQueryCollector outer;
    int label;
    Object result;
    public FlowEmitContinuation11(RestaurantQueryCollector outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
