/*
 * Holds a suspended SpoonacularDetailProdViewModel.canRate call, with three object slots besides
 * result to carry across the wait. On resumption it records the outcome, sets the label's sign bit
 * and re-enters canRate with itself as continuation.
 */
package com.quabetro.spoonacular.detail.viewmodels;

import org.jetbrains.annotations.NotNull;

public final class ProdRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    Object L$0;
    Object L$1;
    Object L$2;
    final /* synthetic */ SpoonacularDetailProdViewModel this$0;
    int label;

    public ProdRefreshContinuation(SpoonacularDetailProdViewModel spoonacularDetailProdViewModel, kotlin.coroutines.Continuation<? super ProdRefreshContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.this$0 = spoonacularDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.canRate(this);
    }
}
