/*
 * Keeps the suspended state of SyncInitWorker.doWork for the worker in this$0. I$0 and I$1 carry
 * two int values and L$0 to L$3 carry four object values between suspension points.
 */
package com.evdanor.itb.business.service;

import org.jetbrains.annotations.NotNull;

public final class SyncInitWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SyncInitWorker this$0;

    public SyncInitWorkerContinuation(SyncInitWorker syncInitWorker, kotlin.coroutines.Continuation<? super SyncInitWorkerContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = syncInitWorker;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit changes; the step number in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.doWork(this);
    }
}
