/*
 * Holds the suspended state of CommunityRepository.getFilterFollowing and re-enters that method
 * with itself as the continuation when resumed.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class FilterFollowingContinuation extends ContinuationImpl {
    int label;
    Object result;
    /**
     * Final, so a resume always goes back to the repository this continuation was created for.
     */
    final CommunityRepository this$0;

    public FilterFollowingContinuation(CommunityRepository communityRepository, Continuation<? super FilterFollowingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the resumed value, then sets the sign bit of label with Integer.MIN_VALUE while
        // its lower bits stay unchanged.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFilterFollowing(null, 0, null, 0, this);
    }
}
