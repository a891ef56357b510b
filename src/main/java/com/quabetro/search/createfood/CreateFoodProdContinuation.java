/*
 * Keeps the suspended state of CreateFoodProdViewModel.saveFood so that call can resume after a
 * suspension point.
 */
package com.quabetro.search.createfood;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class CreateFoodProdContinuation extends ContinuationImpl {
    /**
     * These four slots carry locals across suspension points, and label records which point to
     * resume from.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final CreateFoodProdViewModel viewModel;

    public CreateFoodProdContinuation(CreateFoodProdViewModel createFoodProdViewModel, Continuation<? super CreateFoodProdContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = createFoodProdViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // The resumed value is stored first so saveFood can read it when it continues.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit of label marks this as a resumed call before saveFood is entered
        // again with this object as its continuation.
        return this.viewModel.saveFood(false, null, null, this);
    }
}
