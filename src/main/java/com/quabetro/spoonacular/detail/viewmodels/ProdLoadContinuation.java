/*
 * Carries a suspended SpoonacularDetailProdViewModel.loadRecipe call across its wait.
 * invokeSuspend saves the delivered outcome, sets the label's sign bit and calls loadRecipe again,
 * passing this object so that call can continue.
 */
package com.quabetro.spoonacular.detail.viewmodels;

import org.jetbrains.annotations.NotNull;

public final class ProdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    Object L$0;
    final /* synthetic */ SpoonacularDetailProdViewModel this$0;
    int label;

    public ProdLoadContinuation(SpoonacularDetailProdViewModel spoonacularDetailProdViewModel, kotlin.coroutines.Continuation<? super ProdLoadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.this$0 = spoonacularDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecipe(this);
    }
}
