/*
 * Suspension state for ProStatusMapper.emit: on resume it records the result and calls emit again
 * with itself.
 */
package com.selrovan.account.myprofile;

import org.jetbrains.annotations.NotNull;

public final class ProfileProdEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ProStatusMapper this$0;

    public ProfileProdEmitContinuation(ProStatusMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mapper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of label marks the coming emit call as a resume; the value passed in is
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
