/*
 * invokeSuspend saves the resumed value in result, raises the sign bit of label and calls
 * searchBrands with a null value and this frame.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchV2ViewModel.searchBrands, called on outer.
 */
public final class SearchV2ViewModelSearchBrandsContinuation extends ContinuationImpl {
    Object savedRef0;

    final SearchV2ViewModel outer;
    int label;
    Object result;

    public SearchV2ViewModelSearchBrandsContinuation(SearchV2ViewModel outer, Continuation<? super SearchV2ViewModelSearchBrandsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED from searchBrands keeps the frame waiting, and other values resume
        // completion.
        return outer.searchBrands(null, this);
    }
}
