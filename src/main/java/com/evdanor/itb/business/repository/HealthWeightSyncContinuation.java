/*
 * Holds the suspended state of HealthConnectSyncRepository.syncWeight; on resume it re-enters
 * syncWeight on the captured repository with itself as the continuation.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class HealthWeightSyncContinuation extends ContinuationImpl {
    /**
     * Single object slot kept across a suspension of syncWeight.
     */
    Object L$0;
    int label;
    Object result;
    final HealthConnectSyncRepository this$0;

    public HealthWeightSyncContinuation(HealthConnectSyncRepository healthConnectSyncRepository, Continuation<? super HealthWeightSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = healthConnectSyncRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value the call resumes with, then sets the sign bit of label through
        // Integer.MIN_VALUE without touching its lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        HealthConnectSyncRepository repository = this.this$0;
        HealthConnectSyncRepository instance = HealthConnectSyncRepository.INSTANCE;
        return repository.syncWeight(null, this);
    }
}
