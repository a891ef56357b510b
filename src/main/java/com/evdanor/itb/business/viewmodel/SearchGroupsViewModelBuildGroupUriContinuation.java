/*
 * Each invokeSuspend call records the delivered value in result, sets bit 31 of label and
 * re-enters fetchGlp1Uri with this frame as its only argument.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

/**
 * Frame for SearchGroupsViewModel.buildGroupUri, the view model's fetchGlp1Uri. completion is resumed with its final value.
 */
public final class SearchGroupsViewModelBuildGroupUriContinuation extends ContinuationImpl {
    Object savedRef0;

    final SearchGroupsViewModel outer;
    int label;
    Object result;

    public SearchGroupsViewModelBuildGroupUriContinuation(SearchGroupsViewModel outer, Continuation<? super SearchGroupsViewModelBuildGroupUriContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED from this call leaves the frame waiting for another resume, and any
        // other value travels on to completion.
        return outer.fetchGlp1Uri(this);
    }
}
