/*
 * Carries a suspended UserProMapper.emit call. invokeSuspend saves what it was resumed with and
 * returns control to emit.
 */
package com.quabetro.spoonacular.detail.viewmodels;

import org.jetbrains.annotations.NotNull;

public final class ProdRefreshCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    Object L$0;
    final /* synthetic */ UserProMapper this$0;
    int label;

    public ProdRefreshCollectorContinuation(UserProMapper userProMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = userProMapper;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the top bit of label and leaves the rest as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
