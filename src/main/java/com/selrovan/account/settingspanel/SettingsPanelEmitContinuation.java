/*
 * Keeps the suspended state of the collector's emit call so the call can pick up where it stopped.
 * When the awaited work completes, invokeSuspend re-enters emit with this same continuation.
 */
package com.selrovan.account.settingspanel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsPanelEmitContinuation extends ContinuationImpl {
    final NonNullResourceCollector collector;

    /**
     * Holds the value or failure the awaited call resumed with; emit reads it when it continues.
     */
    Object result;
    int label;
    Object value;

    public SettingsPanelEmitContinuation(NonNullResourceCollector nonNullResourceCollector, Continuation continuation) {
        super(continuation);
        this.collector = nonNullResourceCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit tells emit that it is being resumed
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
