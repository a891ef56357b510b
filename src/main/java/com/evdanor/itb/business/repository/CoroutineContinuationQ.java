/*
 * Keeps the suspended state of FoodRepository.addRecentFoods for the repository in this$0. L$0 to
 * L$2 carry three object values between suspension points, and label tracks the step reached.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationQ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationQ(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationQ> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit: a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addRecentFoods(null, null, this);
    }
}
