/*
 * Suspension frame for BrandFoodAlphabetGrouper.emit: invokeSuspend records the resumed value in
 * result and calls emit again with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    /**
     * savedRef0 is declared here, but this class never reads or writes it.
     */
    Object savedRef0;
    final BrandFoodAlphabetGrouper outer;
    int label;
    Object result;
    public FlowEmitContinuation2(BrandFoodAlphabetGrouper outer, Continuation completion) {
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
