/*
 * Composable bodies for the search fragment, chosen by kind. Kind 1 is the screen root: it
 * collects the view model's isRefreshing flow as state and wraps a kind 1 SearchScaffoldContent in
 * the Quabetro theme. The scaffold's app bar in turn uses kind 0 of this class, which draws an
 * icon button whose click goes to a SearchClickHandler bound to the fragment.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme2.QuabetroTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchFragmentContent implements Function2 {
    /**
     * 0 selects the icon button and any other value selects the screen root.
     */
    public final int kind;
    public final SearchFragment fragment;

    public SearchFragmentContent(SearchFragment searchFragment, int kind) {
        this.kind = kind;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                // This is the Compose skip check: if nothing changed and the composer may skip, no
                // button is emitted on this pass.
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The button's icon comes from a shared singleton, and
                // SearchClickHandler(fragment, 10) holds the fragment that handles the click.
                IconButtonKt.IconButton(new SearchClickHandler(searchFragment, 10), null, false, null, (Function2) SearchFragmentSingletons.iconButtonContent, composer, 24576, 14);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SearchFragmentFactory factory = SearchFragment.factory;
                // The refreshing flag becomes a State object that is passed down rather than read
                // here, so the scaffold and top bar read its current value themselves.
                State isRefreshingState = SnapshotStateKt.collectAsState(searchFragment.getViewModel().isRefreshing, null, composer2, 8, 1);
                // Dark mode is fixed at false here, unlike SeeAllBrandFoodContent, which reads it
                // from preferences.
                QuabetroTheme.ProvideQuabetroTheme(false, ComposableLambdaKt.rememberComposableLambda(-1167958278, true, new SearchScaffoldContent(isRefreshingState, searchFragment, 1), composer2, 54), composer2, 48, 1);
                return Unit.INSTANCE;
        }
    }
}
