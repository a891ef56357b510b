/*
 * Holds the suspended state of HealthConnectSyncRepository.syncSteps; on resume it calls syncSteps
 * on the captured repository again, passing itself as the continuation.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class HealthStepsSyncContinuation extends ContinuationImpl {
    /**
     * J$0 and J$1 are long slots, and L$0 to L$2 are object slots, kept across suspensions of the
     * call.
     */
    long J$0;
    long J$1;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final HealthConnectSyncRepository this$0;

    public HealthStepsSyncContinuation(HealthConnectSyncRepository healthConnectSyncRepository, Continuation<? super HealthStepsSyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = healthConnectSyncRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Saves the resumed value, then ORs Integer.MIN_VALUE into label, setting only the sign
        // bit and keeping the lower bits.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        HealthConnectSyncRepository repository = this.this$0;
        HealthConnectSyncRepository instance = HealthConnectSyncRepository.INSTANCE;
        return repository.syncSteps(null, this);
    }
}
