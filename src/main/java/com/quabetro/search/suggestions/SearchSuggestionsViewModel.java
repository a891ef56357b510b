package com.quabetro.search.suggestions;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.a2_2;

/**
 * Contract shared by the live suggestions view model and its preview mock.
 */
@StabilityInferred(parameters = 1)
public abstract class SearchSuggestionsViewModel extends ViewModel {
    public abstract a2_2 getSuggestions();

    public abstract void onSearchQueryChanged(String query);

    public abstract void onSuggestionSelected(String value);
}
