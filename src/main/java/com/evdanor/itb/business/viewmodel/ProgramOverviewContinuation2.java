/*
 * Holds the resume point of ProgramOverviewViewModel.updatePhone. No local values are saved, only
 * label and the resumed result, and invokeSuspend calls updatePhone again with this object.
 */
package com.evdanor.itb.business.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgramOverviewContinuation2 extends ContinuationImpl {
    int label;
    Object result;
    final ProgramOverviewViewModel outer;

    public ProgramOverviewContinuation2(ProgramOverviewViewModel programOverviewViewModel, Continuation<? super ProgramOverviewContinuation2> object) {
        super((Continuation<Object>)object);
        this.outer = programOverviewViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // The sign bit flags a resumption, so updatePhone continues from the step in the low bits
        // of label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updatePhone(null, this);
    }
}
