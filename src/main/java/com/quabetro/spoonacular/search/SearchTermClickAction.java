/*
 * Click handler for a search term: it dispatches an event on EventBus2 and then runs a search in
 * the view model. The kind set in the constructor picks the variant. Kind 0 dispatches an
 * ActiveMealPlanCreator event and only searches. Any other value dispatches a FragmentCompanion3
 * event, searches and then records the term in history.
 */
package com.quabetro.spoonacular.search;

import app.analytics2.EventBus2;

import filters.ActiveMealPlanCreator;
import filters.FragmentCompanion3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchTermClickAction implements Function0 {
    public final int kind;
    public final String term;
    public final SearchViewModel viewModel;

    public SearchTermClickAction(String str, SearchViewModel searchViewModel, int kind) {
        this.kind = kind;
        this.term = str;
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SearchViewModel searchViewModel = this.viewModel;
        String str = this.term;
        switch (this.kind) {
            case 0: {
                Object instance = EventBus2.INSTANCE;
                EventBus2.dispatch(new ActiveMealPlanCreator(str));
                searchViewModel.search(str);
                return Unit.INSTANCE;
            }
            default: {
                Object instance = EventBus2.INSTANCE;
                EventBus2.dispatch(new FragmentCompanion3(str));
                searchViewModel.search(str);
                // Only this branch adds to history, and it does so after the search call.
                searchViewModel.addToHistory(str);
                return Unit.INSTANCE;
            }
        }
    }
}
