/*
 * Keeps the suspended state of SyncInitService.syncUserData. That method is static, so the stored
 * service in this$0 is passed explicitly as its first argument. L$0 to L$2 carry three object
 * values between suspension points.
 */
package com.evdanor.itb.business.service;

import org.jetbrains.annotations.NotNull;

public final class SyncInitServiceContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final SyncInitService this$0;

    public SyncInitServiceContinuationB(SyncInitService syncInitService, kotlin.coroutines.Continuation<? super SyncInitServiceContinuationB> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = syncInitService;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit is set; the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return SyncInitService.syncUserData(this.this$0, null, this);
    }
}
