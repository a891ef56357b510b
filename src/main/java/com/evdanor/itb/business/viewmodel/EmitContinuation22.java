/*
 * Keeps the suspended state of RecipeListMapper.emit, with savedValue0 and label recording where
 * it stopped. invokeSuspend stores the resumed result and re-enters emit with this same object.
 */
package com.evdanor.itb.business.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation22
extends ContinuationImpl {
    Object savedValue0;
    int label;
    Object result;
    final RecipeListMapper outer;

    public EmitContinuation22(RecipeListMapper recipeListMapper, Continuation continuation) {
        super(continuation);
        this.outer = recipeListMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the re-entry as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
