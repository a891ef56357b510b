/*
 * Holds resume state for reading weight records from HealthConnectRepository: on resume it stores
 * the result, flags the label and calls readWeightRecords again with itself.
 */
package com.selrovan.health;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object savedState;
    final HealthConnectRepository repository;

    public LoadContinuation(HealthConnectRepository repository, kotlin.coroutines.Continuation<? super LoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting only the sign bit leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.readWeightRecords(this);
    }
}
