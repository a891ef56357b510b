/*
 * Carries the paused state of the view model's saveRecipe coroutine from one resumption to the
 * next.
 */
package com.quabetro.search.createrecipe;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateRecipeProdSaveContinuation extends ContinuationImpl {
    /**
     * Object slots that saveRecipe can fill and read back across suspensions, alongside label and
     * result.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final CreateRecipeProdViewModel this$0;

    public CreateRecipeProdSaveContinuation(CreateRecipeProdViewModel createRecipeProdViewModel, Continuation<? super CreateRecipeProdSaveContinuation> inContinuation) {
        super((Continuation) inContinuation);
        this.this$0 = createRecipeProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumption before saveRecipe is
        // re-entered with it, so the method can continue from its stored label and slots.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRecipe(this);
    }
}
