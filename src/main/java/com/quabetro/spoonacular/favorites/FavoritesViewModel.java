/*
 * Abstract favorites view model contract. It exposes a state flow of FavoritesViewState, a shared
 * flow of strings and a clearSelection action. FavoritesMockViewModel is one implementation.
 */
package com.quabetro.spoonacular.favorites;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 1)
public abstract class FavoritesViewModel extends ViewModel {

    public abstract StateFlow<FavoritesViewState> getFavoritesState();

    public abstract SharedFlow<String> getCountFlow();

    public abstract void clearSelection();
}
