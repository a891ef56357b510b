package com.selrovan.calculator;

import coroutines.Continuation;

import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;

import suspension.BaseContinuation;

/**
 * Holds the state of an emit call on the billing view model while it is suspended, so that call
 * can resume.
 */
public final class CalculatorEmitContinuationTwo extends BaseContinuation {
    final BillingViewModel billingViewModel;

    Object result;
    int label;
    Object value;

    public CalculatorEmitContinuationTwo(BillingViewModel billingViewModel, Continuation continuation) {
        super(continuation);
        this.billingViewModel = billingViewModel;
    }

    /**
     * Stores the resumed result, then re-enters emit, which continues from the saved label.
     */
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit tells emit that it is being resumed
        this.label |= IntCompanionObject.MIN_VALUE;
        return this.billingViewModel.emit(null, this);
    }
}
