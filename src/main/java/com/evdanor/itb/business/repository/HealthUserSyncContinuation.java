/*
 * Holds the suspended state of HealthConnectSyncRepository.syncUser and calls it again with itself
 * as the continuation whenever resumed.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class HealthUserSyncContinuation extends ContinuationImpl {
    /**
     * Two object slots whose values survive a suspension of syncUser.
     */
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final HealthConnectSyncRepository this$0;

    public HealthUserSyncContinuation(HealthConnectSyncRepository healthConnectSyncRepository, Continuation<? super HealthUserSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = healthConnectSyncRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Records the resumed value; the OR sets the sign bit of label and leaves every lower bit
        // as it was.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUser(null, this);
    }
}
