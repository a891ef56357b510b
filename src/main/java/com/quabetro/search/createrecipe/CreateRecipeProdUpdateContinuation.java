/*
 * Carries the paused state of the view model's resolveIngredientRecipes coroutine between
 * resumptions.
 */
package com.quabetro.search.createrecipe;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateRecipeProdUpdateContinuation extends ContinuationImpl {
    /**
     * Two int slots and four object slots that resolveIngredientRecipes can keep across
     * suspensions.
     */
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final CreateRecipeProdViewModel this$0;

    public CreateRecipeProdUpdateContinuation(CreateRecipeProdViewModel createRecipeProdViewModel, Continuation<? super CreateRecipeProdUpdateContinuation> inContinuation) {
        super((Continuation) inContinuation);
        this.this$0 = createRecipeProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit flags a resumption. On re-entry null goes in as the first argument, and
        // this object supplies the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveIngredientRecipes(null, this);
    }
}
