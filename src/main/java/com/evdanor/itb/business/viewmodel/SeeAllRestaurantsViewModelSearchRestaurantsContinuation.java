/*
 * invokeSuspend stores the delivered value in result, raises the sign bit of label and calls
 * searchRestaurants on the SeeAllRestaurantsViewModel held in outer, with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SeeAllRestaurantsViewModel.searchRestaurants. Two reference slots survive
 * suspension.
 */
public final class SeeAllRestaurantsViewModelSearchRestaurantsContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;

    final SeeAllRestaurantsViewModel outer;
    int label;
    Object result;

    public SeeAllRestaurantsViewModelSearchRestaurantsContinuation(SeeAllRestaurantsViewModel outer, Continuation<? super SeeAllRestaurantsViewModelSearchRestaurantsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only bit 31 of label changes before this call, so a label of 2 reads -2147483646; a
        // COROUTINE_SUSPENDED return keeps the frame waiting.
        return outer.searchRestaurants(null, this);
    }
}
