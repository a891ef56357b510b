/*
 * Holds the suspension state for SyncWorker.doWork. When resumed it stores the result, marks the
 * frame as resumed and calls doWork again with this frame, so the work carries on from where it
 * stopped.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class SyncWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;

    Object result;

    final SyncWorker syncWorker;

    public SyncWorkerContinuation(SyncWorker syncWorker, kotlin.coroutines.Continuation<? super SyncWorkerContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.syncWorker = syncWorker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // Setting bit 31 flags the resumption without touching the state number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.syncWorker.doWork(this);
    }
}
