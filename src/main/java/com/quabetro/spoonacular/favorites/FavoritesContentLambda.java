/*
 * Compose content for FavoritesFragment. When the composer cannot skip, it renders
 * FavoritesContent with the default Modifier, the fragment's view model and a
 * BusinessViewModelAction bound to the fragment with kind 29.
 */
package com.quabetro.spoonacular.favorites;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.viewmodel.BusinessViewModelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoritesContentLambda implements Function2 {

    public final FavoritesFragment fragment;

    public FavoritesContentLambda(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        // The first argument is the Composer and the second is an int change mask. Skipping is
        // only considered when this mask, ANDed with 11, equals 2.
        int intValue = ((Number) obj2).intValue();

        // Skip recomposition when the composer allows it
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        FavoritesContentLambda favoritesFragment = this;
        // The view model and the action object are fetched from the fragment again on every
        // composition that is not skipped. The two trailing zeros are passed through as int flags.
        FavoritesScreenKt.FavoritesContent(androidx.compose.ui.Modifier.Companion, (
        ((FavoritesFragment) favoritesFragment.fragment).getViewModel()), (kotlin.jvm.functions.Function1) new BusinessViewModelAction((FavoritesFragment) favoritesFragment.fragment, 29), composer, 0, 0);

        return Unit.INSTANCE;
    }
}
