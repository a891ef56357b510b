/*
 * Carries a suspended FavoriteMapCollector.emit call across its wait. invokeSuspend saves the
 * outcome and calls emit again with this object.
 */
package com.quabetro.spoonacular.detail;

import org.jetbrains.annotations.NotNull;

public final class DetailStateEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object result;

    Object L$0;
    final /* synthetic */ FavoriteMapCollector this$0;
    int label;

    public DetailStateEmitContinuation(FavoriteMapCollector favoriteMapCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = favoriteMapCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The lower bits of label stay intact; only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
