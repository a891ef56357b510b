/*
 * Content lambda for the search fragment. Compose calls it with a Composer and changed bits.
 * Unless it may skip, it renders the search sheet with status-bar padding, the fragment's view
 * model and two callbacks bound to the fragment.
 */
package com.quabetro.spoonacular.search;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    public final SpoonacularSearchFragment fragment;

    public SearchScreenLambda(SpoonacularSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Skip when nothing changed and recomposition may be skipped
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
            // The view model is read from the fragment on each composition, not cached in this
            // lambda.
            SpoonacularSearchFragment fragment = this.fragment;
            // Passing 0 as the changed flags means showSearchSheet gets no skip hints about its
            // arguments.
            SearchScreensKt.showSearchSheet(modifier, fragment.getViewModel(),
                    new com.evdanor.itb.business.service.DispatchFunction(fragment, 25), new FragmentCallbackLambda(fragment, 1), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
