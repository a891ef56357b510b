/*
 * Suspension frame for the static HomeViewModel.loadBalance, which receives outer as its first
 * argument together with this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class HomeViewModelLoadBalanceContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;

    final HomeViewModel outer;
    int label;
    Object result;

    public HomeViewModelLoadBalanceContinuation(HomeViewModel outer, Continuation<? super HomeViewModelLoadBalanceContinuation> completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The resumed value was stored in result and bit 31 set in label, so a label of 1 now
        // reads -2147483647.
        return HomeViewModel.loadBalance(outer, this);
    }
}
