/*
 * Keeps the suspended state of SyncHealthWorker.doWork for the worker in this$0. L$0 to L$3 carry
 * four object values between suspension points, and label records which step doWork resumes at.
 */
package com.evdanor.itb.business.service;

import org.jetbrains.annotations.NotNull;

public final class SyncHealthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SyncHealthWorker this$0;

    public SyncHealthContinuation(SyncHealthWorker syncHealthWorker, kotlin.coroutines.Continuation<? super SyncHealthContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = syncHealthWorker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit only: a label of 4 becomes 0x80000004.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
