/*
 * Holds the suspension state for UserRepository.syncTablePage. Three savedInput fields keep values
 * across suspensions. When resumed it stores the result, marks the frame as resumed and calls
 * syncTablePage again with itself.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class SyncTablePageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    int label;

    final UserRepository userRepository;

    Object savedInput0;
    Object savedInput1;
    Object savedInput2;

    public SyncTablePageContinuation(UserRepository userRepository, kotlin.coroutines.Continuation<? super SyncTablePageContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.userRepository = userRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only bit 31, so the lower bits still hold the state
        // number, for example 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.userRepository.syncTablePage(null, 0, null, this);
    }
}
