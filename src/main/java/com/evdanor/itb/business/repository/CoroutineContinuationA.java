/*
 * Keeps the suspended state of InitSyncTracker.checkInitSyncComplete for the tracker in this$0.
 * L$0 and L$1 carry two object values between suspension points, and label records which point to
 * resume at.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final InitSyncTracker this$0;

    public CoroutineContinuationA(InitSyncTracker initSyncTracker, kotlin.coroutines.Continuation<? super CoroutineContinuationA> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = initSyncTracker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit changes: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkInitSyncComplete(this);
    }
}
