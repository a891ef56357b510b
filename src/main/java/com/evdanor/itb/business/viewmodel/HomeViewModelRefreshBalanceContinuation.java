/*
 * Suspension frame for HomeViewModel.refreshBalance: invokeSuspend records the resumed value,
 * marks label with the sign bit and calls refreshBalance on outer.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class HomeViewModelRefreshBalanceContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;

    final HomeViewModel outer;
    int label;
    Object result;

    public HomeViewModelRefreshBalanceContinuation(HomeViewModel outer, Continuation<? super HomeViewModelRefreshBalanceContinuation> completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return keeps the frame waiting, and any other value resumes
        // completion.
        return outer.refreshBalance(this);
    }
}
