/*
 * invokeSuspend keeps each resumed value in result, raises bit 31 of label and calls
 * loadSearchResults on outer with null and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchV2ViewModel.loadSearchResults. savedRef0 to savedRef3 persist between
 * suspensions.
 */
public final class SearchV2ViewModelLoadSearchResultsContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelLoadSearchResultsContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelLoadSearchResultsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED return leaves the frame waiting, and anything else is passed to
        // completion as the outcome of loadSearchResults.
        return outer.loadSearchResults(null, this);
    }
}
