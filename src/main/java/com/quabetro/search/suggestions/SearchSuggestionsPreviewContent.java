/*
 * Draws SearchSuggestionsContent for a preview, with a SearchSuggestionsMockViewModel, null as the
 * second argument, and ViewModelCallback(25) as the tap handler.
 */
package com.quabetro.search.suggestions;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSuggestionsPreviewContent implements Function2 {

    public static final SearchSuggestionsPreviewContent INSTANCE = new SearchSuggestionsPreviewContent();

    public SearchSuggestionsPreviewContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Skips when the changed flags masked with 11 equal 2 and the composer allows it. For
        // example, 2 skips and 0 draws the content.
        if ((((Number) num).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SearchSuggestionsKtKt.SearchSuggestionsContent(new SearchSuggestionsMockViewModel(), null, (kotlin.jvm.functions.Function1) new com.evdanor.itb.business.viewmodel.ViewModelCallback(25), composer, 384, 2);
        }
        return Unit.INSTANCE;
    }
}
