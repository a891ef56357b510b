/*
 * Holds a suspended RecipeMealPlanCollector.emit call. When resumed, it keeps the outcome in
 * result and hands control back to emit with itself as continuation.
 */
package com.quabetro.spoonacular.detail.viewmodels;

import org.jetbrains.annotations.NotNull;

public final class ProdLoadCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    Object L$0;
    final /* synthetic */ RecipeMealPlanCollector this$0;
    int label;

    public ProdLoadCollectorContinuation(RecipeMealPlanCollector recipeMealPlanCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = recipeMealPlanCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // With label 2, this OR yields -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
