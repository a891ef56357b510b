/*
 * invokeSuspend places the resumed value in result, marks label with bit 31 and calls
 * searchRestaurants on outer with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchV2ViewModel.searchRestaurants. savedRef0 is its one saved slot.
 */
public final class SearchV2ViewModelSearchRestaurantsContinuation extends ContinuationImpl {
    Object savedRef0;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelSearchRestaurantsContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelSearchRestaurantsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // If searchRestaurants returns COROUTINE_SUSPENDED the frame waits for the next resume,
        // and any other result is handed to completion.
        return outer.searchRestaurants(null, this);
    }
}
