/*
 * Resume frame for FoodDetailProdViewModel.addFoodToMealPlan, carrying three saved references in
 * L$0 to L$2, the state label and the value it resumes with.
 */
package com.quabetro.search.fooddetail;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FoodDetailProdAddFoodToMealPlanContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final FoodDetailProdViewModel this$0;

    public FoodDetailProdAddFoodToMealPlanContinuation(FoodDetailProdViewModel foodDetailProdViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = foodDetailProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit is OR-ed in without touching the state bits, so label 2 becomes 0x80000002,
        // which flags a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addFoodToMealPlan(null, (Continuation) this);
    }
}
