package com.evdanor.itb.business.ui.search;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.service.DispatchFunction;
import com.evdanor.itb.business.ui.community.CommunityResourceFunction;
import com.evdanor.itb.business.viewmodel.SearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.l0;
import kotlin.jvm.functions.Function2;

import properties.DelegatedProperty;

/**
 * Renders the ingredient search body: a spinner while loading, an empty state when every result
 * list is empty, otherwise the results.
 */
public final class SearchIngredientsContent implements Function2 {
    public final SearchIngredientsFragment fragment;

    public SearchIngredientsContent(SearchIngredientsFragment searchIngredientsFragment) {
        this.fragment = searchIngredientsFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the changed bits report no change and the composer allows skipping, the whole body
        // is skipped.
        if ((((Number) p1).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        DelegatedProperty[] properties = SearchIngredientsFragment.bindingProperties;
        l0 emptyList = l0.INSTANCE;
        // The initial value is a result with five empty lists, so the empty state shows before the
        // first emission instead of a null.
        State resultsState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().results, new SearchResult(emptyList, emptyList, emptyList, emptyList, emptyList), null, composer, 72, 2);
        State foodsState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().foods, null, composer, 8, 1);
        State isLoadingState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().isLoading, null, composer, 8, 1);
        // Loading takes priority, so old results are hidden while a new search runs.
        if ((Boolean) isLoadingState.getValue()) {
            // Each branch opens its own replace group, so switching branches drops the other
            // branch's slots.
            composer.startReplaceGroup(-44072006);
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, 0.0F, 0L, 0, composer, 6, 30);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-43921656);
            SearchResult result = (SearchResult) resultsState.getValue();
            // The empty state needs all five lists empty. A single recent food is enough to show
            // results.
            if (result.recentFood.isEmpty() && result.onlineFood.isEmpty() && result.favorite.isEmpty() && result.mine.isEmpty() && result.scans.isEmpty()) {
                composer.startReplaceGroup(-43874226);
                BrandTypeFilter.emptyState(null, R.raw.search_empty, R.string.recipe_ingredients, R.string.no_results, R.string.search_empty_message, false, R.string.text_create_food, false, BrandTypeSelection.ALL, new CommunityResourceFunction(12), new DispatchFunction(this.fragment, 5), composer, 918552576, 0, 33);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-43123871);
                this.fragment.SearchResults((SearchResult) resultsState.getValue(), (List) foodsState.getValue(), composer, 584);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
