/*
 * Holds the suspension state for OptionalUnwrapFlow.emit. When resumed it stores the result, marks
 * the frame as resumed and calls emit again with this frame, so emit can continue where it
 * stopped.
 */
package com.evdanor.itb.business.repository;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object result;
    int label;
    Object savedInput0;

    final OptionalUnwrapFlow optionalUnwrapFlow;

    public EmitContinuation(OptionalUnwrapFlow optionalUnwrapFlow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.optionalUnwrapFlow = optionalUnwrapFlow;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Setting bit 31 leaves the state number in the low bits intact; for example, 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.optionalUnwrapFlow.emit(null, this);
    }
}
