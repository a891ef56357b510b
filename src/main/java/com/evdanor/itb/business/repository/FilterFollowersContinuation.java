/*
 * Holds the suspension state for CommunityRepository.getFilterFollowers. On each resumption it
 * stores the result it received, marks the frame as resumed and calls the method again with this
 * frame, so the method can find its earlier state.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class FilterFollowersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object result;
    int label;

    final CommunityRepository communityRepository;

    public FilterFollowersContinuation(CommunityRepository communityRepository, kotlin.coroutines.Continuation<? super FilterFollowersContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.communityRepository = communityRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // Integer.MIN_VALUE sets only bit 31, leaving the state number in the lower bits as it
        // was.
        this.label |= Integer.MIN_VALUE;
        return this.communityRepository.getFilterFollowers(
                null, 0, null, 0, this);
    }
}
