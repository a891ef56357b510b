/*
 * Resume frame for FoodDetailProdViewModel.trackNewFood, which takes only a continuation; it holds
 * two saved references, the state label and the result.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodDetailProdTrackNewFoodContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FoodDetailProdViewModel this$0;

    public FoodDetailProdTrackNewFoodContinuation(FoodDetailProdViewModel foodDetailProdViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = foodDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets just the top bit, so label 0 becomes 0x80000000,
        // marking this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackNewFood(this);
    }
}
