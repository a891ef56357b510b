package com.quabetro.search.fooddetail;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;

import com.quabetro.search.createfood.DeferredActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** @noinspection unchecked*/
public final class FoodDetailTextButtonContent implements Function2 {
    /**
     * Draws the save text button. Its click runs DeferredActionRunner's track form, built from the scope, callback,
     * view model, source and food category given here.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 callback;
    public final FoodDetailViewModel viewModel;
    public final String source;
    public final String foodCategory;

    public FoodDetailTextButtonContent(kotlinx.coroutines.CoroutineScope scope, Function1 callback, FoodDetailViewModel viewModel, String source, String foodCategory) {
        this.scope = scope;
        this.callback = callback;
        this.viewModel = viewModel;
        this.source = source;
        this.foodCategory = foodCategory;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the group when the composer allows it, so no new click action is built on that
        // pass.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function1 function1 = this.callback;
            FoodDetailViewModel foodDetailViewModel = this.viewModel;
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;

            Function3 lambda = FoodDetailLabels.TRACK.getButtonBlock();

            // A fresh DeferredActionRunner is built on every composition that does not skip.
            ButtonKt.TextButton((Function0) new DeferredActionRunner(coroutineScope, function1, foodDetailViewModel, this.source, this.foodCategory), null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
