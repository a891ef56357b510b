package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of FoodRepository.updateFoods between resumptions.
 */
public final class CoroutineContinuationR extends xf.c {
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationR(FoodRepository foodRepository, wf.a_2<? super CoroutineContinuationR> continuation) {
        super((wf.a_2) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before updateFoods is entered again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateFoods(null, this);
    }
}
