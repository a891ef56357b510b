/*
 * Resume state for RecipeMappingCollectorLegacy.emit. It keeps the outer collector, a label and
 * the latest result. On resume it stores the result, sets the sign bit of label and calls emit
 * again with a null value and itself.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubBreakfastEmitContinuation extends ContinuationImpl {

    Object spilledValue;
    final RecipeMappingCollectorLegacy outer;
    int label;
    Object result;

    public HubBreakfastEmitContinuation(RecipeMappingCollectorLegacy outer, kotlin.coroutines.Continuation completion) {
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
