/*
 * Resume state for ProUserMapper.emit. It stores the outer mapper, a label and a result. On resume
 * it saves the result, sets label's sign bit and calls emit with null and this continuation.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProdHubEmitContinuation extends ContinuationImpl {

    Object spilledValue;
    final ProUserMapper outer;
    int label;
    Object result;

    public ProdHubEmitContinuation(ProUserMapper outer, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return outer.emit(null, this);
    }
}
