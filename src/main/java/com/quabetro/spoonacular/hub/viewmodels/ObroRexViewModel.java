package com.quabetro.spoonacular.hub.viewmodels;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.c2_2;
import kotlinx.coroutines.flow.o1;

import recipes.RecipeUiModel;

/**
 * The error, loading and chicken getters return c2_2 while the other sections return a2_2.
 * HubFilteredFlow takes a c2_2 source, so keep these types.
 */
@StabilityInferred(parameters = 1)
public abstract class ObroRexViewModel extends ViewModel {

    public abstract c2_2 getErrorFlow();

    public abstract c2_2 getLoadingFlow();

    public abstract a2_2 getTrendingFlow();

    public abstract a2_2 getBreakfastFlow();

    public abstract a2_2 getDinnerFlow();

    public abstract a2_2 getSmoothieFlow();

    public abstract c2_2 getChickenFlow();

    public abstract void onRecipeClick(RecipeUiModel item);

    public abstract void refresh();

    public abstract o1 getSearchStateFlow();
}
