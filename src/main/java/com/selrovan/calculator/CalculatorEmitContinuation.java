/*
 * Keeps the suspended state of the mapper's emit call. When the awaited work finishes,
 * invokeSuspend stores the outcome and re-enters emit with this same continuation.
 */
package com.selrovan.calculator;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalculatorEmitContinuation extends ContinuationImpl {
    final UserLossPlanMapper userLossPlanMapper;

    Object result;
    int label;
    Object value;

    public CalculatorEmitContinuation(UserLossPlanMapper userLossPlanMapper, Continuation continuation) {
        super(continuation);
        this.userLossPlanMapper = userLossPlanMapper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit tells emit that it is being resumed
        this.label |= IntCompanionObject.MIN_VALUE;
        // Null is passed because, on resume, emit continues from the state saved in this object,
        // not from its argument.
        return this.userLossPlanMapper.emit(null, this);
    }
}
