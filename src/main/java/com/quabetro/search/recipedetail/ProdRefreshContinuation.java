/*
 * Saves the suspended state of RecipeDetailProdViewModel.updateRecipe with a single local in L$0,
 * so that a resume re-enters updateRecipe with this frame.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProdRefreshContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailProdViewModel this$0;

    public ProdRefreshContinuation(RecipeDetailProdViewModel recipeDetailProdViewModel, Continuation<? super ProdRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recipeDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the step in the low bits of label is kept as it
        // was.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateRecipe(this);
    }
}
