/*
 * Continuation for ProgramOverviewViewModel.updateUser. label holds the resume point and result
 * holds the value it resumes with; it keeps no saved locals.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProgramOverviewContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ProgramOverviewViewModel this$0;

    public ProgramOverviewContinuation(ProgramOverviewViewModel viewModel, Continuation<? super ProgramOverviewContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets label's top bit, so label 1 becomes -2147483647, before updateUser is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateUser(null, this);
    }
}
