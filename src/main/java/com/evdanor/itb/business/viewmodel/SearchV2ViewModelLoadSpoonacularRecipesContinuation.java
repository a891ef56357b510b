/*
 * Suspension frame for SearchV2ViewModel.loadSpoonacularRecipes, with one int slot and three
 * reference slots besides label and result.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class SearchV2ViewModelLoadSpoonacularRecipesContinuation extends ContinuationImpl {
    int savedInt0;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelLoadSpoonacularRecipesContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelLoadSpoonacularRecipesContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // result is stored first, then label gains the sign bit, so a label of 1 becomes
        // -2147483647, before loadSpoonacularRecipes runs with null and this frame.
        return outer.loadSpoonacularRecipes(null, this);
    }
}
