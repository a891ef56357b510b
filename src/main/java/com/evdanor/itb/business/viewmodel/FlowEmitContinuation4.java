/*
 * Suspension frame for SingleCharFilterCollector.emit: invokeSuspend stores the resumed value and
 * re-enters emit with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation4 extends ContinuationImpl {
    /**
     * savedRef0 and savedRef1 are not read or written anywhere in this class.
     */
    Object savedRef0;
    Object savedRef1;
    final SingleCharFilterCollector outer;
    int label;
    Object result;
    public FlowEmitContinuation4(SingleCharFilterCollector outer, Continuation continuation) {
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
