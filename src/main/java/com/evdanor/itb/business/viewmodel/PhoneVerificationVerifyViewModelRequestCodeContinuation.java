/*
 * Suspension frame for PhoneVerificationVerifyViewModel.requestCode, which takes this frame as its
 * only argument.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

public final class PhoneVerificationVerifyViewModelRequestCodeContinuation extends ContinuationImpl {
    Object savedRef0;

    final PhoneVerificationVerifyViewModel outer;
    int label;
    Object result;

    public PhoneVerificationVerifyViewModelRequestCodeContinuation(PhoneVerificationVerifyViewModel outer, Continuation<? super PhoneVerificationVerifyViewModelRequestCodeContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // result is set before label is marked with bit 31 and requestCode is called, so a label
        // of 2 becomes -2147483646.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return outer.requestCode(this);
    }
}
