/*
 * Holds the suspended state of emit in
 * RecipeDetailFragment$onViewCreated$$inlined$collectLatest$5, so that emit can be re-entered at
 * the step where it stopped.
 */
package com.quabetro.search.recipedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FavoriteEmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final RecipeDetailFragment$onViewCreated$$inlined$collectLatest$5 emitter;

    public FavoriteEmitContinuation(RecipeDetailFragment$onViewCreated$$inlined$collectLatest$5 recipeDetailFragment$onViewCreated$$inlined$collectLatest$5, Continuation continuation) {
        super(continuation);
        this.emitter = recipeDetailFragment$onViewCreated$$inlined$collectLatest$5;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption and keeps the saved step in label's low bits.
        // Emit then gets null as its value and reads its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
