/*
 * Keeps the suspended state of SyncInitService.saveUser. That method is static, so invokeSuspend
 * passes the stored service in this$0 explicitly. L$0 carries one object value between suspension
 * points.
 */
package com.evdanor.itb.business.service;

import org.jetbrains.annotations.NotNull;

public final class SyncInitServiceContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SyncInitService this$0;

    public SyncInitServiceContinuationC(SyncInitService syncInitService, kotlin.coroutines.Continuation<? super SyncInitServiceContinuationC> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = syncInitService;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SyncInitService.saveUser(this.this$0, null, this);
    }
}
