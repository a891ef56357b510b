package com.selrovan.account.myprofile;

import org.jetbrains.annotations.NotNull;

/**
 * Suspension state for ProfileProdViewModel.saveProfile, with four slots, L$0 to L$3, for values
 * kept across its suspension points.
 */
public final class ProfileProdUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final ProfileProdViewModel this$0;

    public ProfileProdUpdateContinuation(ProfileProdViewModel profileProdViewModel, kotlin.coroutines.Continuation<? super ProfileProdUpdateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = profileProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of label flags the coming saveProfile call as a resume; the stored result is
        // what that call picks up.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProfile(this);
    }
}
