package com.quabetro.spoonacular.detail.viewmodels;

import org.jetbrains.annotations.NotNull;

public final class ProdLoadContinuation extends coroutines.Continuation {
    Object result;

    Object L$0;
    final /* synthetic */ SpoonacularDetailProdViewModel this$0;
    int label;

    public ProdLoadContinuation(SpoonacularDetailProdViewModel spoonacularDetailProdViewModel, continuations.Completion<? super ProdLoadContinuation> completion) {
        super((continuations.Completion) completion);
        this.this$0 = spoonacularDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume; loadRecipe is re-entered with only this
        // frame and restores its state from it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecipe(this);
    }
}
