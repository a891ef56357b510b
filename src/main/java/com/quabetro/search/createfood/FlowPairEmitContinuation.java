/*
 * Keeps the suspended state of FlowPairMapper.emit, one saved local plus a resume label, so emit
 * can continue after it suspends.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FlowPairEmitContinuation extends ContinuationImpl {
    Object L$0;
    final FlowPairMapper mapper;
    int label;
    Object result;

    public FlowPairEmitContinuation(FlowPairMapper flowPairMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowPairMapper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value and sets label's sign bit before re-entering emit with this
        // object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
