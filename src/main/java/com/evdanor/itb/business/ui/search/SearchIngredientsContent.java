/*
 * Composable body for the ingredients search screen. It collects the view model's search results,
 * recent ingredients and loading flag as state, then picks one of three views. While loading it
 * shows a padded progress indicator. Otherwise it shows an empty state when every result list is
 * empty, or hands the results and recent ingredients to the fragment's SearchResults.
 */
package com.evdanor.itb.business.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.service.DispatchFunction;
import com.evdanor.itb.business.ui.community.CommunityResourceFunction;
import com.evdanor.itb.business.viewmodel.SearchResult;
import com.selrovan.compose.widgets.JavaComposeFormsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchIngredientsContent implements Function2 {
    public final SearchIngredientsFragment fragment;

    public SearchIngredientsContent(SearchIngredientsFragment searchIngredientsFragment) {
        this.fragment = searchIngredientsFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Starts from a freshly built SearchResult, so a value exists to check before the ui
        // events flow first emits.
        State resultsState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().getUiEvents(), new SearchResult(), null, composer, 72, 2);
        State foodsState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().getRecentIngredientsState(), null, composer, 8, 1);
        State isLoadingState = SnapshotStateKt.collectAsState(this.fragment.getViewModel().getLoadingState(), null, composer, 8, 1);
        // Each branch sits in its own replace group, and every start is paired with an end.
        // Switching between loading, empty and results therefore replaces the previous branch's
        // content instead of mixing their slots, and an unpaired call would unbalance the
        // composition.
        if ((Boolean) isLoadingState.getValue()) {
            composer.startReplaceGroup(-44072006);
            JavaComposeFormsKt.PaddedProgressIndicator(20, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-43921656);
            SearchResult result = (SearchResult) resultsState.getValue();
            // All five lists (recent, online, favorites, mine and scans) must be empty to show the
            // empty state; a single item in any of them shows the results instead.
            if (result.getRecentFood().isEmpty() && result.getOnlineFood().isEmpty() && result.getFavorite().isEmpty() && result.getMine().isEmpty() && result.getScans().isEmpty()) {
                composer.startReplaceGroup(-43874226);
                // The empty state uses the generic search animation and strings.
                // DispatchFunction(fragment, 5) is the callback tied to this fragment, while
                // CommunityResourceFunction(12) is built without the fragment.
                BrandTypeFilterBarKt.BrandTypeFilterBar(Modifier.Companion, R.raw.search_empty, R.string.recipe_ingredients, R.string.no_results, R.string.search_empty_message, false, R.string.text_create_food, false, FilterBrandType.ALL, (Function1) new CommunityResourceFunction(12), (Function0) new DispatchFunction(this.fragment, 5), composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-43123871);
                // Results and recent ingredients are read from their states at this point in the
                // same composition, so both reflect the latest values collected above.
                this.fragment.SearchResults((SearchResult) resultsState.getValue(), (List) foodsState.getValue(), composer, 584);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
