/*
 * Suspension state for ValidationFlowCollector.emit: when resumed, it stores the result and enters
 * emit again with itself.
 */
package com.selrovan.account.myprofile;

import org.jetbrains.annotations.NotNull;

public final class ProfileEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ValidationFlowCollector this$0;

    public ProfileEmitContinuation(ValidationFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit of label flags the coming emit call as a resume rather than a first
        // call; the value argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
