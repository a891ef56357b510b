package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Resume frame for CommunityRepository.getFilterFollowers; result holds the value delivered on
 * resumption.
 */
public final class FilterFollowersContinuation extends xf.c {

    Object result;
    int label;

    final CommunityRepository communityRepository;

    public FilterFollowersContinuation(CommunityRepository communityRepository, wf.a_2<? super FilterFollowersContinuation> completion) {
        super((wf.a_2) completion);
        this.communityRepository = communityRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // The sign bit marks a resumed call, so the null and zero arguments are not read.
        this.label |= Integer.MIN_VALUE;
        return CommunityRepository.getFilterFollowers(this.communityRepository,
                null, 0, null, 0, this);
    }
}
