package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of FoodRepository.saveSearchResults. L$0 and L$1 keep objects between
 * resumptions.
 */
public final class CoroutineContinuationN extends xf.c {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationN(FoodRepository foodRepository, wf.a_2<? super CoroutineContinuationN> continuation) {
        super((wf.a_2) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before saveSearchResults is entered again with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSearchResults(null, null, this);
    }
}
