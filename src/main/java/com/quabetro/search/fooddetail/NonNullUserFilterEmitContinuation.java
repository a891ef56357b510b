/*
 * Resume frame for NonNullUserFilter.emit, storing one saved reference, its state label and the
 * value it resumes with.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NonNullUserFilterEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final NonNullUserFilter this$0;

    public NonNullUserFilterEmitContinuation(NonNullUserFilter nonNullUserFilter, Continuation continuation) {
        super(continuation);
        this.this$0 = nonNullUserFilter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit to flag a resume without losing the state, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
