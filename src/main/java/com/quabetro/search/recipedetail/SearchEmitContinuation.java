/*
 * Holds the suspended state of emit in
 * RecipeDetailFragment$onViewCreated$$inlined$collectLatest$6, with a saved local in L$0 and the
 * resumed value in result.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SearchEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailFragment$onViewCreated$$inlined$collectLatest$6 collector;

    public SearchEmitContinuation(RecipeDetailFragment$onViewCreated$$inlined$collectLatest$6 recipeDetailFragment$onViewCreated$$inlined$collectLatest$6, Continuation continuation) {
        super(continuation);
        this.collector = recipeDetailFragment$onViewCreated$$inlined$collectLatest$6;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit flags the call as a resumption and keeps the step in label's low bits. Emit
        // gets null and reads what it needs from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
