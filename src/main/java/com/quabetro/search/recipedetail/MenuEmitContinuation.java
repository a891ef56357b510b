/*
 * Holds the suspended state of emit in
 * RecipeDetailFragment$onViewCreated$$inlined$collectLatest$3, so that emit can carry on where it
 * stopped after it resumes.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class MenuEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailFragment$onViewCreated$$inlined$collectLatest$3 collector;

    public MenuEmitContinuation(RecipeDetailFragment$onViewCreated$$inlined$collectLatest$3 recipeDetailFragment$onViewCreated$$inlined$collectLatest$3, Continuation continuation) {
        super(continuation);
        this.collector = recipeDetailFragment$onViewCreated$$inlined$collectLatest$3;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags a resumption without changing the step kept in the
        // lower bits. Emit is called again with null and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
