package com.selrovan.health;

import org.jetbrains.annotations.NotNull;

import continuations.ContinuationImpl;

/**
 * Holds the resume state for readStepsForDate, and is passed back in so the call can continue.
 */
public final class SyncContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object savedState;
    final HealthConnectRepository repository;

    public SyncContinuation(HealthConnectRepository repository, coroutines.Continuation<? super SyncContinuation> continuation) {
        this.repository = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks a resumed call, so the callee continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return repository.readStepsForDate(null, this);
    }
}
