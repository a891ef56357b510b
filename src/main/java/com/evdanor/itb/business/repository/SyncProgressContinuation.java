/*
 * Holds the suspension state for InitSyncTracker.updateInitSyncProgress. When resumed it keeps the
 * result, marks the frame as resumed and calls the method again with itself, so the method can
 * continue from its saved state.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class SyncProgressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object savedInput0;
    int label;
    Object result;

    final InitSyncTracker initSyncTracker;

    public SyncProgressContinuation(InitSyncTracker initSyncTracker, kotlin.coroutines.Continuation<? super SyncProgressContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.initSyncTracker = initSyncTracker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the state number in the lower bits
        // survives.
        this.label |= Integer.MIN_VALUE;
        return this.initSyncTracker.updateInitSyncProgress(this);
    }
}
