/*
 * Resume state for RecipeMappingCollectorAlt.emit. It stores the outer collector, a label and a
 * result. Resuming saves the result, ORs Integer.MIN_VALUE into label and calls emit again with
 * null and this continuation.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubTrendingEmitContinuation extends ContinuationImpl {

    Object spilledValue;
    final RecipeMappingCollectorAlt outer;
    int label;
    Object result;

    public HubTrendingEmitContinuation(RecipeMappingCollectorAlt outer, kotlin.coroutines.Continuation completion) {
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
