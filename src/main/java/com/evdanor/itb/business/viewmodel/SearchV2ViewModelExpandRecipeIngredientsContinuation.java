/*
 * Suspension frame for SearchV2ViewModel.expandRecipeIngredients, with two int slots and four
 * reference slots besides label and result.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class SearchV2ViewModelExpandRecipeIngredientsContinuation extends ContinuationImpl {
    int savedInt0;
    int savedInt1;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelExpandRecipeIngredientsContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelExpandRecipeIngredientsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The resumed value was saved to result and bit 31 set in label, so a label of 3 reads
        // -2147483645, then the method is re-entered with null and this frame.
        return outer.expandRecipeIngredients(null, this);
    }
}
