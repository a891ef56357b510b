/*
 * Suspension frame for GroupsHomeViewModel.collectUnreadCounts, a static method that takes the
 * view model as its first argument.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class GroupsHomeViewModelCollectUnreadCountsContinuation extends ContinuationImpl {
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;

    final GroupsHomeViewModel outer;
    int label;
    Object result;

    public GroupsHomeViewModelCollectUnreadCountsContinuation(GroupsHomeViewModel outer, Continuation<? super GroupsHomeViewModelCollectUnreadCountsContinuation> completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value arguments are null and outer is passed explicitly, because the call is static
        // rather than made on outer; a COROUTINE_SUSPENDED result keeps this frame waiting.
        return GroupsHomeViewModel.collectUnreadCounts(outer, null, null, this);
    }
}
