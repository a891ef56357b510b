/*
 * Resume frame for FoodDetailProdViewModel.saveFood, the largest here, carrying six saved
 * references in L$0 to L$5 plus the state label and the resumed value.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodDetailProdSaveFoodContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    int label;
    Object result;
    final FoodDetailProdViewModel this$0;

    public FoodDetailProdSaveFoodContinuation(FoodDetailProdViewModel foodDetailProdViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = foodDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the state survives. Both leading arguments of saveFood go
        // in as null, with this frame as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFood(null, null, this);
    }
}
