/*
 * Resume frame for FoodDetailProdViewModel.loadFood, keeping one saved reference in L$0 together
 * with the state label and the resumed value.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodDetailProdLoadFoodContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FoodDetailProdViewModel this$0;

    public FoodDetailProdLoadFoodContinuation(FoodDetailProdViewModel foodDetailProdViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = foodDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume of this same frame; the state in the low bits stays,
        // so label 3 reads 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFood((Continuation) this);
    }
}
