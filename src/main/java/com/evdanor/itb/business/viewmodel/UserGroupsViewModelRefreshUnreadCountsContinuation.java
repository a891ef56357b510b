/*
 * Suspension frame for UserGroupsViewModel.refreshUnreadCounts: invokeSuspend keeps the resumed
 * value and re-enters the method on outer with two nulls and itself.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class UserGroupsViewModelRefreshUnreadCountsContinuation extends ContinuationImpl {
    final UserGroupsViewModel outer;
    int label;
    Object result;
    /**
     * The four saved reference slots are declared here, but this class never reads or writes them.
     */
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;

    public UserGroupsViewModelRefreshUnreadCountsContinuation(UserGroupsViewModel outer, Continuation<? super UserGroupsViewModelRefreshUnreadCountsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.refreshUnreadCounts(null, null, this);
    }
}
