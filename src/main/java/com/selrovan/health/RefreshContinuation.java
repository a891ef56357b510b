/*
 * Holds resume state for a health request on HealthConnectRepository. On resume it stores the
 * result, flags the label and calls runHealthRequest again, with a null first argument and itself
 * as the continuation.
 */
package com.selrovan.health;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    Object result;
    int label;
    final HealthConnectRepository repository;

    public RefreshContinuation(HealthConnectRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the sign bit of label changes, and its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        HealthConnectRepository repository = this.repository;
        Set requiredPermissions = HealthConnectRepository.Companion.getRequiredPermissions();
        return repository.runHealthRequest(null, this);
    }
}
