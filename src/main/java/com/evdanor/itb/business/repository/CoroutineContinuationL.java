/*
 * Keeps the suspended state of FoodRepository.saveRecipe. There are no saved locals, only label
 * and result, and each resume hands this object back to the same repository instance.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationL extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final FoodRepository this$0;

    public CoroutineContinuationL(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationL> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sign bit set on resume, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRecipe(null, null, this);
    }
}
