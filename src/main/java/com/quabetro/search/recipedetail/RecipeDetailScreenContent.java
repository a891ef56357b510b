/*
 * Composes the live recipe detail screen for a fragment. It takes the fragment's view model and
 * passes two RecipeDetailBackAction handlers, types 0 and 1, and a RecipeDetailClickHandler of
 * type 0 into recipeDetailScreen.
 */
package com.quabetro.search.recipedetail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecipeDetailScreenContent implements Function2 {
    public final RecipeDetailFragment fragment;

    public RecipeDetailScreenContent(RecipeDetailFragment recipeDetailFragment) {
        this.fragment = recipeDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Skips only when the changed flags masked with 11 equal 2 and the composer allows
        // skipping; in every other case the screen is rebuilt.
        if ((((Number) num).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RecipeDetailFragment recipeDetailFragment = this.fragment;
            // Read again on each composition, not stored in this object.
            RecipeDetailViewModel viewModel = recipeDetailFragment.getViewModel();
            RecipeDetailBackAction recipeDetailBackAction = new RecipeDetailBackAction(recipeDetailFragment, 0);
            RecipeDetailBackAction recipeDetailBackAction2 = new RecipeDetailBackAction(recipeDetailFragment, 1);
            RecipeDetailClickHandler recipeDetailClickHandler = new RecipeDetailClickHandler(recipeDetailFragment, 0);
            RecipeDetailContentKt.recipeDetailScreen(viewModel, recipeDetailBackAction, recipeDetailBackAction2, recipeDetailClickHandler, composer, 64);
        }
        return Unit.INSTANCE;
    }
}
