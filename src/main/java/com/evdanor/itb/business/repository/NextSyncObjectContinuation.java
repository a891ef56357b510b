/*
 * Holds the suspension state for InitSyncTracker.getNextSyncObject. When resumed it keeps the
 * result, marks the frame as resumed and calls the method again with itself, so the method can
 * pick up where it stopped.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class NextSyncObjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    int label;
    Object result;
    Object savedInput0;

    final InitSyncTracker initSyncTracker;

    public NextSyncObjectContinuation(InitSyncTracker initSyncTracker, kotlin.coroutines.Continuation<? super NextSyncObjectContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.initSyncTracker = initSyncTracker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the stored state number survives in
        // the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.initSyncTracker.getNextSyncObject(this);
    }
}
