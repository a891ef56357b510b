/*
 * Keeps the suspended state of UserLossPlanCollector.emit, one saved local and a resume label, so
 * emit can continue after it suspends.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class UserLossPlanEmitContinuation extends ContinuationImpl {
    Object L$0;
    final UserLossPlanCollector collector;
    int label;
    Object result;

    public UserLossPlanEmitContinuation(UserLossPlanCollector userLossPlanCollector, Continuation continuation) {
        super(continuation);
        this.collector = userLossPlanCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is stored before emit is called again, so emit can read it when it
        // continues. emit gets null as its value and this object as its continuation.
        this.result = obj;
        // sign bit tells emit that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
