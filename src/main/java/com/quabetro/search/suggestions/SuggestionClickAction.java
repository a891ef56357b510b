/*
 * Handles a tap on a suggestion row. It puts the row's text into the view model's query and then
 * passes the same text to the tap callback wrapped in a Food.
 */
package com.quabetro.search.suggestions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tap handler for a suggestion row. type 0 expects a Recent, and any other value expects
 * a Suggested. A mismatch throws ClassCastException.
 */
public final class SuggestionClickAction implements Function0 {
    public final int type;
    public final SuggestionDefaultsHolder suggestion;
    /**
     * Receives the Food built from the tapped text, and runs only after the query has changed.
     */
    public final Function1 onClick;
    /**
     * Receives the query change before onClick runs.
     */
    public final SearchSuggestionsViewModel viewModel;

    public SuggestionClickAction(SearchSuggestionsViewModel searchSuggestionsViewModel, SuggestionDefaultsHolder suggestion, Function1 function1, int i) {
        this.type = i;
        this.viewModel = searchSuggestionsViewModel;
        this.suggestion = suggestion;
        this.onClick = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // For example, a Recent with value Rice calls onSearchQueryChanged with Rice, then
                // onClick with a new Food holding Rice.
                Recent recentSuggestion = (Recent) this.suggestion;
                String value = recentSuggestion.getValue();
                this.viewModel.onSearchQueryChanged(value);
                this.onClick.invoke(new Food(recentSuggestion.getValue()));
                return Unit.INSTANCE;
            default:
                // Same steps as the Recent branch. A Suggested with value Egg sets the query to
                // Egg and then sends Food with Egg.
                Suggested suggestedSuggestion = (Suggested) this.suggestion;
                String value2 = suggestedSuggestion.getValue();
                this.viewModel.onSearchQueryChanged(value2);
                this.onClick.invoke(new Food(suggestedSuggestion.getValue()));
                return Unit.INSTANCE;
        }
    }
}
