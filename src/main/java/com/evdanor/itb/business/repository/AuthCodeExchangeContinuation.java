package com.evdanor.itb.business.repository;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class AuthCodeExchangeContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AuthRepository this$0;

    public AuthCodeExchangeContinuation(AuthRepository authRepository, Continuation<? super AuthCodeExchangeContinuation> continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed result and sets label's sign bit to mark a resume, then re-enters
        // exchangeAuthCode with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthRepository.exchangeAuthCode(this.this$0, null, null, null, null, this);
    }
}
