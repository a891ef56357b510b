package com.quabetro.search.suggestions;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Contract shared by the live suggestions view model and its preview mock.
 */
@StabilityInferred(parameters = 1)
public abstract class SearchSuggestionsViewModel extends ViewModel {
    public abstract StateFlow getSuggestions();

    public abstract void onSearchQueryChanged(String query);

    public abstract void onSuggestionSelected(String value);

    /**
     * A tapped Recent or Suggested row (SuggestionClickAction): its text becomes the query, then the
     * tap goes on to onSuggestionTapped as a Food.
     */
    public final void suggestionClicked(SuggestionDefaultsHolder suggestion, Function1<? super SearchSuggestionsCallbacks, Unit> onSuggestionTapped) {
        new SuggestionClickAction(this, suggestion, onSuggestionTapped, suggestion instanceof Recent ? 0 : 1).invoke();
    }

    /**
     * SearchSuggestionsContent's tap, heard after the caller's callback: a Food tap's text becomes
     * the query, as suggestionClicked does.
     */
    public final void onSuggestionTapped(SearchSuggestionsCallbacks tap) {
        if (tap instanceof Food) {
            onSearchQueryChanged(((Food) tap).getValue());
        }
    }
}
