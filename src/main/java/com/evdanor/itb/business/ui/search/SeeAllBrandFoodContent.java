/*
 * Composable bodies for the see-all brand food screen, chosen by kind. Kind 1 is the themed root:
 * it reads the dark mode preference and wraps kind 0. Kind 0 collects the view model's food lists
 * as state and draws them on a Material surface through SearchBrandFoodContent. Any other kind
 * renders a food list with track and favorite options, but only while the mutated food list is
 * non-empty.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.evdanor.itb.business.R;
import com.selrovan.compose.widgets.OptionData;

import theme2.QuabetroTheme;
import theme2.ThemeDefaults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeeAllBrandFoodContent implements Function2 {
    /**
     * 0 selects the surface, 1 the themed root, and any other value the option list.
     */
    public final int kind;
    public final SeeAllBrandFoodFragment fragment;

    public SeeAllBrandFoodContent(SeeAllBrandFoodFragment seeAllBrandFoodFragment, int kind) {
        this.kind = kind;
        this.fragment = seeAllBrandFoodFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        SeeAllBrandFoodFragment seeAllBrandFoodFragment = this.fragment;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SearchFragmentFactory factory = SeeAllBrandFoodFragment.factory;
                // These four collections hand State objects down, not values, so
                // SearchBrandFoodContent reads the current lists itself when it composes.
                State allFoodsState = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().allFoods, null, composer, 8, 1);
                State foodsState = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().foods, null, composer, 8, 1);
                State selectedFoodsState = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().selectedFoods, null, composer, 8, 1);
                State mutatedFoodsState = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().mutatedFoods, null, composer, 8, 1);
                // The surface background comes from the MaterialTheme colors rather than the
                // Quabetro palette.
                SurfaceKt.Surface_F_jzlyU(null, null, MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getBackground_0d7_KjU(), 0L, null, 0.0F, (Function2) ComposableLambdaKt.rememberComposableLambda(2113272318, true, new SearchBrandFoodContent(seeAllBrandFoodFragment, foodsState, selectedFoodsState, allFoodsState, mutatedFoodsState), composer, 54), composer, 1572864, 59);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SearchFragmentFactory factory2 = SeeAllBrandFoodFragment.factory;
                // The isDarkModeEnabled preference defaults to false when unset, and it is read
                // again on each run of this body.
                QuabetroTheme.ProvideQuabetroTheme(seeAllBrandFoodFragment.getViewModel().preferences.getBoolean("isDarkModeEnabled", false), ComposableLambdaKt.rememberComposableLambda(1207591098, true, new SeeAllBrandFoodContent(seeAllBrandFoodFragment, 0), composer2, 54), composer2, 48, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 11) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SearchFragmentFactory factory3 = SeeAllBrandFoodFragment.factory;
                State mutatedFoodsState2 = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().mutatedFoods, null, composer3, 8, 1);
                State isInitialLoadingState = SnapshotStateKt.collectAsState(seeAllBrandFoodFragment.getViewModel().isInitialLoading, null, composer3, 8, 1);
                // With no mutated foods nothing is composed at all, not even the theme wrapper.
                if (!((List) mutatedFoodsState2.getValue()).isEmpty()) {
                    // There are two options in a fixed order. Track uses a plus icon in
                    // primaryColor with false as its last flag. Favorite uses a star in
                    // accentColor, and its last flag follows isInitialLoading.
                    OptionData[] foodActionsArr = {new OptionData(R.drawable.vec_icon_plus_thick, R.string.track, ThemeDefaults.primaryColor, false), new OptionData(R.drawable.ic_star_v2, R.string.favorite, ThemeDefaults.accentColor, (Boolean) isInitialLoadingState.getValue())};
                    List foodActions = kotlin.collections.z_2.k(foodActionsArr);
                    // FoodListContent receives the option list, the fragment and the mutated foods
                    // State, so it reads the current list itself.
                    QuabetroTheme.ProvideQuabetroTheme(seeAllBrandFoodFragment.getViewModel().preferences.getBoolean("isDarkModeEnabled", false), ComposableLambdaKt.rememberComposableLambda(2109449078, true, new FoodListContent(foodActions, seeAllBrandFoodFragment, mutatedFoodsState2), composer3, 54), composer3, 48, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
