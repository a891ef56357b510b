/*
 * On each invokeSuspend call the frame keeps the delivered value in result, raises the top bit of
 * label and calls emit with a null value and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for NonNullUserFilter.emit. completion resumes once emit finishes.
 */
public final class FlowEmitContinuation3 extends ContinuationImpl {
    Object savedRef0;
    final NonNullUserFilter outer;
    int label;
    Object result;
    public FlowEmitContinuation3(NonNullUserFilter outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is ORed in, so a label of 1 reads -2147483647 afterwards.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
