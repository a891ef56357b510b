/*
 * Holds the suspension state for PhoneVerificationRepo.verifyCode. Each resumption stores the
 * incoming result, marks the frame as resumed in label and calls verifyCode again with this frame
 * as its continuation.
 */
package com.evdanor.itb.business.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Resume frame for PhoneVerificationRepo.verifyCode; savedInput0 and savedInput1 keep
 * state across suspensions.
 */
public final class VerificationCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;
    Object savedInput0;
    Object savedInput1;
    /**
     * Bit 31 flags a resumption, while the lower bits keep the state number.
     */
    int label;

    final PhoneVerificationRepo phoneVerificationRepo;

    public VerificationCodeContinuation(PhoneVerificationRepo phoneVerificationRepo, kotlin.coroutines.Continuation<? super VerificationCodeContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.phoneVerificationRepo = phoneVerificationRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object paramObject) {
        this.result = paramObject;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so a state of 1 becomes 0x80000001 and
        // its lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.phoneVerificationRepo.verifyCode(null, this);
    }
}
