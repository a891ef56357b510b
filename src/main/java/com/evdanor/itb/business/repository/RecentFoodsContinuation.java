package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Resume frame for FoodRepository.updateRecentFoods; savedInput0 to savedInput2 keep state across
 * suspensions.
 */
public final class RecentFoodsContinuation extends xf.c {
    Object result;
    Object savedInput0;
    Object savedInput1;
    Object savedInput2;
    int label;

    final FoodRepository foodRepository;

    public RecentFoodsContinuation(FoodRepository foodRepository, wf.a_2<? super RecentFoodsContinuation> completion) {
        super((wf.a_2) completion);
        this.foodRepository = foodRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // The sign bit marks a resumed frame, so updateRecentFoods does not read the null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.foodRepository.updateRecentFoods(null, null, this);
    }
}
