/*
 * Resume frame for FoodDetailProdViewModel.deleteFood, which takes only a continuation; it holds
 * one saved reference, the state label and the result.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodDetailProdDeleteFoodContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FoodDetailProdViewModel this$0;

    public FoodDetailProdDeleteFoodContinuation(FoodDetailProdViewModel foodDetailProdViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = foodDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags this re-entry as a resume: the sign bit goes on and the low bits keep the state,
        // so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteFood((Continuation) this);
    }
}
