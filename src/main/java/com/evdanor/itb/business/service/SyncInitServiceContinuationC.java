package com.evdanor.itb.business.service;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of SyncInitService.saveUser between resumptions.
 */
public final class SyncInitServiceContinuationC extends xf.c {
    Object L$0;
    int label;
    Object result;
    final SyncInitService this$0;

    public SyncInitServiceContinuationC(SyncInitService syncInitService, wf.a_2<? super SyncInitServiceContinuationC> continuation) {
        super((wf.a_2) continuation);
        this.this$0 = syncInitService;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The static form takes the service as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return SyncInitService.saveUser(this.this$0, null, this);
    }
}
