package com.quabetro.spoonacular.favorites;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.o1;

/**
 * Contract for the favorites screen. FavoritesContentLambda resolves a subclass through the
 * fragment's lazy viewModel.
 */
@StabilityInferred(parameters = 1)
public abstract class FavoritesViewModel extends ViewModel {

    public abstract a2_2 getFavoritesState();

    public abstract o1 getCountFlow();

    public abstract void clearSelection();
}
