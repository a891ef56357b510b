/*
 * Holds the resume point of SeeAllBrandFoodViewModel.loadFoods. Four saved slots carry values that
 * must outlive a suspension, and invokeSuspend records the resumed result before calling loadFoods
 * again with this object.
 */
package com.evdanor.itb.business.viewmodel;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeeAllBrandFoodContinuation
extends ContinuationImpl {
    Object savedValue0;
    Object savedValue1;
    Object savedValue2;
    Object savedValue3;
    int label;
    Object result;
    final SeeAllBrandFoodViewModel outer;

    public SeeAllBrandFoodContinuation(SeeAllBrandFoodViewModel seeAllBrandFoodViewModel, Continuation<? super SeeAllBrandFoodContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = seeAllBrandFoodViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // Setting the sign bit marks a resumption, so loadFoods continues from the step stored in
        // the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadFoods(null, null, null, this);
    }
}
