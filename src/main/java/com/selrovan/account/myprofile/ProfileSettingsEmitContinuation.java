/*
 * Suspension state for ProfileStatePairCollector.emit: when resumed, it keeps the result and
 * enters emit again with itself.
 */
package com.selrovan.account.myprofile;

import org.jetbrains.annotations.NotNull;

public final class ProfileSettingsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final ProfileStatePairCollector this$0;

    public ProfileSettingsEmitContinuation(ProfileStatePairCollector profileStatePairCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = profileStatePairCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of label flags the next emit call as a resume rather than a first call; the
        // value argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
