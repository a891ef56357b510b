/*
 * Each invokeSuspend call stores the incoming value in result, raises the sign bit of label and
 * calls emitUnreadCounts with two null values and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchGroupsViewModel.emitUnreadCounts, called on outer.
 */
public final class SearchGroupsViewModelEmitUnreadCountsContinuation extends ContinuationImpl {
    /**
     * The four saved reference slots are declared here, but this class never reads or writes them.
     */
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    final SearchGroupsViewModel outer;
    int label;
    Object result;
    public SearchGroupsViewModelEmitUnreadCountsContinuation(SearchGroupsViewModel outer, Continuation<? super SearchGroupsViewModelEmitUnreadCountsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.emitUnreadCounts(null, null, this);
    }
}
