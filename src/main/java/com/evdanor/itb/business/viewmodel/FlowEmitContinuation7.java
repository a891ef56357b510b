/*
 * Suspension frame for SingleCharFilterFlow2.emit: invokeSuspend records the delivered value in
 * result and calls emit again with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation7 extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    final SingleCharFilterFlow2 outer;
    int label;
    Object result;
    public FlowEmitContinuation7(SingleCharFilterFlow2 outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR leaves the low bits intact, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
