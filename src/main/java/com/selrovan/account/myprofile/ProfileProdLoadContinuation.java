package com.selrovan.account.myprofile;

import org.jetbrains.annotations.NotNull;

/**
 * Suspension state for ProfileProdViewModel.fetchData, with label holding the step and L$0 one
 * value kept across the suspension.
 */
public final class ProfileProdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ProfileProdViewModel this$0;

    public ProfileProdLoadContinuation(ProfileProdViewModel profileProdViewModel, kotlin.coroutines.Continuation<? super ProfileProdLoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = profileProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Resuming stores the incoming result, sets the top bit of label to flag a resume, and
        // enters fetchData again with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchData(this);
    }
}
