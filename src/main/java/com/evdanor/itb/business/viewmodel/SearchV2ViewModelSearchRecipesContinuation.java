/*
 * invokeSuspend records the resumed value in result, sets bit 31 of label and re-enters
 * searchRecipes with null and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchV2ViewModel.searchRecipes, called on outer.
 */
public final class SearchV2ViewModelSearchRecipesContinuation extends ContinuationImpl {
    /**
     * This class never reads or writes savedRef0 or savedRef1.
     */
    Object savedRef0;
    Object savedRef1;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelSearchRecipesContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelSearchRecipesContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.searchRecipes(null, this);
    }
}
