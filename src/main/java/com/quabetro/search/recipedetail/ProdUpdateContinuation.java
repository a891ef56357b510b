/*
 * Saves the suspended state of RecipeDetailProdViewModel.updateRecipe, with five locals kept
 * across suspension in L$0 to L$4 and the delivered value in result.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProdUpdateContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final RecipeDetailProdViewModel this$0;

    public ProdUpdateContinuation(RecipeDetailProdViewModel recipeDetailProdViewModel, Continuation<? super ProdUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recipeDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit flags a resumption and keeps the step in label's low bits, so updateRecipe
        // can go on from that step with the five saved locals.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateRecipe(this);
    }
}
