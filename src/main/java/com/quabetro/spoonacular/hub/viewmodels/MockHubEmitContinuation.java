/*
 * Resume state for LossPlanMapper.emit. It keeps the outer mapper, a label and a result. On resume
 * it stores the result, sets label's sign bit and calls emit with a null User cast and this
 * continuation.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MockHubEmitContinuation extends ContinuationImpl {

    Object spilledValue;
    final LossPlanMapper outer;
    int label;
    Object result;

    public MockHubEmitContinuation(LossPlanMapper outer, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return outer.emit((com.evdanor.itb.common.db.entities.User) null, this);
    }
}
