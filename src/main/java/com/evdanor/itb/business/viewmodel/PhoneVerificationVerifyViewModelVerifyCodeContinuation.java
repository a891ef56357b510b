/*
 * Suspension frame for PhoneVerificationVerifyViewModel.verifyCode: invokeSuspend stores the
 * resumed value and calls verifyCode on outer.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class PhoneVerificationVerifyViewModelVerifyCodeContinuation extends ContinuationImpl {
    Object savedRef0;

    final PhoneVerificationVerifyViewModel outer;
    int label;
    Object result;

    public PhoneVerificationVerifyViewModelVerifyCodeContinuation(PhoneVerificationVerifyViewModel outer, Continuation<? super PhoneVerificationVerifyViewModelVerifyCodeContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A null value argument goes in with this frame; a COROUTINE_SUSPENDED return keeps the
        // frame waiting, and other values resume completion.
        return outer.verifyCode(null, this);
    }
}
