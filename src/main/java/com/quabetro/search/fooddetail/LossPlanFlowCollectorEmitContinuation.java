/*
 * Resume frame for LossPlanFlowCollector.emit: one saved reference in L$0, the state in label and
 * the resumed value in result.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LossPlanFlowCollectorEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final LossPlanFlowCollector this$0;

    public LossPlanFlowCollectorEmitContinuation(LossPlanFlowCollector lossPlanFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = lossPlanFlowCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the top bit is added, so label 2 turns into 0x80000002; emit then gets null as its
        // value and this frame to resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
