/*
 * invokeSuspend stores each resumed value in result, marks label with the sign bit and re-enters
 * loadResults on outer with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchIngredientsViewModel.loadResults. Five reference slots, savedRef0 to
 * savedRef4, outlive its suspensions.
 */
public final class SearchIngredientsViewModelLoadResultsContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    Object savedRef4;
    final SearchIngredientsViewModel outer;
    int label;
    Object result;

    public SearchIngredientsViewModelLoadResultsContinuation( SearchIngredientsViewModel outer,  Continuation<? super SearchIngredientsViewModelLoadResultsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If loadResults returns COROUTINE_SUSPENDED the frame waits again, and any other value
        // finishes it and resumes completion.
        return outer.loadResults(null, this);
    }
}
