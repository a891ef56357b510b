/*
 * Composable bodies for the search screen's scaffold, chosen by kind. Kind 1 builds a Scaffold
 * with the theme's view background, uses a kind 0 instance of this class as the top bar and
 * SearchScreenContent2 as the body. Kind 0 renders the TopAppBar, whose icon button comes from
 * SearchFragmentContent kind 0. Both kinds share the refreshing state collected by
 * SearchFragmentContent.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.material.AppBarKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import theme2.QuabetroColors;
import theme2.QuabetroTheme;
import theme2.ThemeDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScaffoldContent implements Function2 {
    /**
     * 0 selects the top bar and any other value selects the whole scaffold.
     */
    public final int kind;
    public final State isRefreshingState;
    public final SearchFragment fragment;

    public SearchScaffoldContent(State state, SearchFragment searchFragment, int kind) {
        this.kind = kind;
        this.isRefreshingState = state;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        State state = this.isRefreshingState;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The app bar is left out entirely while refreshing is true and returns on the
                // first recomposition after it turns false.
                if (!(Boolean) state.getValue()) {
                    // The bar has zero elevation, the view background color and primaryColor as
                    // its content color, and its title comes from a shared singleton.
                    AppBarKt.TopAppBar_xWeB9_s((Function2) SearchFragmentSingletons.topBarTitle, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1039076384, true, new SearchFragmentContent(this.fragment, 0), composer, 54), null, ((QuabetroColors) composer.consume(QuabetroTheme.LocalQuabetroColors)).viewBackground, ThemeDefaults.primaryColor, Dp.constructor_impl(0), composer, 1573254, 10);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The background color is read from LocalQuabetroColors, so this body must run
                // inside ProvideQuabetroTheme, as SearchFragmentContent arranges.
                long backgroundColor = ((QuabetroColors) composer2.consume(QuabetroTheme.LocalQuabetroColors)).viewBackground;
                // The new kind 0 instance receives the same state and fragment, so the top bar
                // reads the same refreshing value as this scaffold.
                ScaffoldKt.Scaffold_27mzLpw(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-116336107, true, new SearchScaffoldContent(state, this.fragment, 0), composer2, 54), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, backgroundColor, 0L, ComposableLambdaKt.rememberComposableLambda(1990625660, true, new SearchScreenContent2(this.fragment), composer2, 54), composer2, 384, 12582912, 98299);
                return Unit.INSTANCE;
        }
    }
}
