/*
 * Holds the suspension state for FoodRepository.syncRecipe. When resumed it keeps the incoming
 * result in result, sets the resumed flag in label and calls syncRecipe again.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    int label;

    final FoodRepository foodRepository;

    public SaveContinuation(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super SaveContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.foodRepository = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only bit 31, so the state number in the lower bits stays
        // the same.
        this.label |= Integer.MIN_VALUE;
        return this.foodRepository.syncRecipe(null, null);
    }
}
