/*
 * Holds the suspended state of FoodRepository.getTrackerItems and calls it again with itself as
 * the continuation when resumed.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class TrackerItemsContinuation extends ContinuationImpl {
    int label;
    Object result;
    final FoodRepository this$0;

    public TrackerItemsContinuation(FoodRepository foodRepository, Continuation<? super TrackerItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Saves the resumed value, then sets only the sign bit of label and keeps its lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTrackerItems(null, null, null, this);
    }
}
