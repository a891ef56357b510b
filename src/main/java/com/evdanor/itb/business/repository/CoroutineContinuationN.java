/*
 * Keeps the suspended state of FoodRepository.saveTrackerItemsAndFoods for the repository in
 * this$0. L$0 and L$1 carry two object values between suspension points, and label records where
 * the method stopped.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationN extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationN(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationN> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the step number is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveTrackerItemsAndFoods(null, null, this);
    }
}
