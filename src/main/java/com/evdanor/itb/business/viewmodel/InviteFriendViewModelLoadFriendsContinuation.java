/*
 * Suspension frame for InviteFriendViewModel.loadFriends, with no saved slots of its own beyond
 * label and result.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class InviteFriendViewModelLoadFriendsContinuation extends ContinuationImpl {
    final InviteFriendViewModel outer;
    int label;
    Object result;

    public InviteFriendViewModelLoadFriendsContinuation(InviteFriendViewModel outer, Continuation<? super InviteFriendViewModelLoadFriendsContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, and the call carries only this frame, which holds the
        // resumed result and the sign-marked label.
        return outer.loadFriends(null, this);
    }
}
