/*
 * Holds the suspended state of AuthRepository.exchangeAuthCode between resumptions; on resume it
 * calls that method again with itself as the continuation.
 */
package com.evdanor.itb.business.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class AuthCodeExchangeContinuation extends ContinuationImpl {
    /**
     * L$0 is an object slot kept across a suspension of the call.
     */
    Object L$0;
    int label;
    Object result;
    final AuthRepository this$0;

    public AuthCodeExchangeContinuation(AuthRepository authRepository, Continuation<? super AuthCodeExchangeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value, then ORs in Integer.MIN_VALUE, which sets only the sign bit
        // and leaves the lower bits of label as they were.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exchangeAuthCode(null, null, null, null, this);
    }
}
