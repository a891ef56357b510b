/*
 * Keeps the suspended state of FoodRepository.loadRecipeProperties. It stores only the step in
 * label and the delivered value in result, and on resume calls back into the repository held in
 * this$0.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationI(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationI> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit; the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecipeProperties(null, 0, this);
    }
}
