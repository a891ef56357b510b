/*
 * Keeps the suspended state of NonNullUserCollector.emit, one saved local and a resume label, so
 * emit can continue after it suspends.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class NonNullUserEmitContinuation extends ContinuationImpl {
    Object L$0;
    final NonNullUserCollector collector;
    int label;
    Object result;

    public NonNullUserEmitContinuation(NonNullUserCollector nonNullUserCollector, Continuation continuation) {
        super(continuation);
        this.collector = nonNullUserCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value and sets label's sign bit, then calls emit again with this
        // continuation so it resumes from label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
