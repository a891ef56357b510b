/*
 * Keeps the suspended state of SizeTwoFilterFlow.emit, with two saved locals and a resume label,
 * so emit can continue after it suspends.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SizeTwoFilterEmitContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    final SizeTwoFilterFlow flow;
    int label;
    Object result;

    public SizeTwoFilterEmitContinuation(SizeTwoFilterFlow sizeTwoFilterFlow, Continuation continuation) {
        super(continuation);
        this.flow = sizeTwoFilterFlow;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value and sets label's sign bit, then calls emit again with this
        // continuation so it resumes from label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
