/*
 * Saves the suspended state of RecipeDetailProdViewModel.deleteRecipe, with one local in L$0 and
 * the delivered value in result, so a resume calls deleteRecipe again with this frame.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProdLoadContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailProdViewModel this$0;

    public ProdLoadContinuation(RecipeDetailProdViewModel recipeDetailProdViewModel, Continuation<? super ProdLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recipeDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit flags a resumption and leaves the step number in label's low bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteRecipe(this);
    }
}
