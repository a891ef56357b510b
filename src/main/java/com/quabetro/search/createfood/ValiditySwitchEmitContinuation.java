/*
 * Keeps the suspended state of ValiditySwitchCollector.emit, one saved local and a resume label,
 * so emit can continue after it suspends.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ValiditySwitchEmitContinuation extends ContinuationImpl {
    Object L$0;
    final ValiditySwitchCollector collector;
    int label;
    Object result;

    public ValiditySwitchEmitContinuation(ValiditySwitchCollector validitySwitchCollector, Continuation continuation) {
        super(continuation);
        this.collector = validitySwitchCollector;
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
