/*
 * Holds the suspension state for FoodRepository.updateRecentFoods. Three savedInput fields keep
 * values across suspensions. When resumed it stores the result, marks the frame as resumed and
 * calls the method again with itself.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class RecentFoodsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    Object savedInput0;
    Object savedInput1;
    Object savedInput2;
    int label;

    final FoodRepository foodRepository;

    public RecentFoodsContinuation(FoodRepository foodRepository, kotlin.coroutines.Continuation<? super RecentFoodsContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.foodRepository = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only bit 31, so the state number kept in the lower bits is
        // not changed.
        this.label |= Integer.MIN_VALUE;
        return this.foodRepository.updateRecentFoods(null, null, this);
    }
}
