/*
 * Keeps the suspended state of RecipeRepository.fetchAverageRating. That method is static, so
 * invokeSuspend passes the stored repository in this$0 explicitly as its first argument, along
 * with this object.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationSync extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final RecipeRepository this$0;

    public CoroutineContinuationSync(RecipeRepository recipeRepository, kotlin.coroutines.Continuation<? super CoroutineContinuationSync> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = recipeRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit is set, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return RecipeRepository.fetchAverageRating(this.this$0, null, 0, this);
    }
}
