/*
 * Resume state for NonNullUserFilter.emit. It holds the outer filter, a label and the last result.
 * Resuming records the result, ORs Integer.MIN_VALUE into label and re-enters emit with a null
 * User cast and itself.
 */
package com.quabetro.spoonacular.hub.viewmodels;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProdHubCollectContinuation extends ContinuationImpl {

    Object spilledValue;
    final NonNullUserFilter outer;
    int label;
    Object result;

    public ProdHubCollectContinuation(NonNullUserFilter outer, kotlin.coroutines.Continuation completion) {
        super(completion);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return outer.emit((com.evdanor.itb.common.db.entities.User) null, this);
    }
}
