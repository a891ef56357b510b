/*
 * Suspension frame for PhoneVerificationInputViewModel.sendVerificationCode: invokeSuspend keeps
 * the resumed value in result and re-enters the method on outer.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class PhoneVerificationInputViewModelSendVerificationCodeContinuation extends ContinuationImpl {
    Object savedRef0;

    final PhoneVerificationInputViewModel outer;
    int label;
    Object result;

    public PhoneVerificationInputViewModelSendVerificationCodeContinuation(PhoneVerificationInputViewModel outer, Continuation<? super PhoneVerificationInputViewModelSendVerificationCodeContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null, and if the call returns COROUTINE_SUSPENDED the frame
        // waits, while any other result is handed to completion.
        return outer.sendVerificationCode(null, null, this);
    }
}
