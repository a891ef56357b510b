/*
 * Resume state for NonEmptyListCollector.emit. It holds the outer collector, a label and the last
 * result. On resume it records the result, sets label's sign bit and re-enters emit with a null
 * value and itself.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubSearchEmitContinuation extends ContinuationImpl {

    Object spilledValue;
    final NonEmptyListCollector outer;
    int label;
    Object result;

    public HubSearchEmitContinuation(NonEmptyListCollector outer, kotlin.coroutines.Continuation completion) {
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
