/*
 * Draws the detail screen for a SpoonacularDetailFragment, choosing a branch by variant. Variant 0
 * renders DetailScreen from the fragment's view model and wires its actions to DetailActionRunner
 * objects (variants 1, 2 and 3) and to an OnMealPlanActionFinishedFunction, all bound to the same
 * fragment. Any other variant remembers a variant-0 instance as a composable lambda and passes it
 * to com.bumptech.glide.d.a. The outer object is therefore the entry point and the inner one draws
 * the content.
 */
package com.quabetro.spoonacular.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.quabetro.spoonacular.detail.widgets.SpoonacularDetailContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DetailComposable implements Function2 {
    public final /* synthetic */ int variant;

    public /* synthetic */ DetailComposable(SpoonacularDetailFragment spoonacularDetailFragment, int i) {
        this.variant = i;
        this.fragment = spoonacularDetailFragment;
    }

    public final /* synthetic */ SpoonacularDetailFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SpoonacularDetailFragment spoonacularDetailFragment = this.fragment;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The group is skipped only when the flags masked with 11 equal 2 and the composer
                // reports skipping. For example, flags 6 give 6 & 11 = 2 and may skip, while flags
                // 3 give 3 and always redraw.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DetailCallbacks2 detailCallbacks2 = SpoonacularDetailFragment.Companion;
                    SpoonacularDetailContentKt.DetailScreen(spoonacularDetailFragment.getViewModel(), new DetailActionRunner(spoonacularDetailFragment, 1), new DetailActionRunner(spoonacularDetailFragment, 2), new OnMealPlanActionFinishedFunction(spoonacularDetailFragment), new DetailActionRunner(spoonacularDetailFragment, 3), composer, 64);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The key 654153520 ties the wrapped variant-0 function to this call site, so
                    // the composer can track it across recompositions.
                    com.bumptech.glide.d.a(false, ComposableLambdaKt.rememberComposableLambda(654153520, true, new DetailComposable(spoonacularDetailFragment, 0), composer2, 54), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
