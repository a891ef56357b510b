/*
 * Saves the suspended state of RecipeDetailProdViewModel.createRecipeCopy, with one local in L$0
 * and the resumed value in result, which is handed back on resume.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProdSaveContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailProdViewModel this$0;

    public ProdSaveContinuation(RecipeDetailProdViewModel recipeDetailProdViewModel, Continuation<? super ProdSaveContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recipeDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit to flag a resumption while the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createRecipeCopy(this);
    }
}
