package com.quabetro.spoonacular.favorites;

import androidx.compose.runtime.internal.StabilityInferred;

import com.quabetro.spoonacular.hub.widgets.RecipeWidgets;

import kotlin.collections.z_2;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.flow.o1;

import recipes.RecipeUiModel;

/**
 * Fixed-data implementation. It reads no storage or network, and clearSelection does nothing
 * because this class keeps no selection state.
 */
@StabilityInferred(parameters = 1)
public final class FavoritesMockViewModel extends FavoritesViewModel {

    @Override
    public o1 getCountFlow() {
        return k_2.a(0, 7, null);
    }

    @Override
    public a2_2 getFavoritesState() {
        // Every call builds a new flow around a new list of five identical sample recipes, so
        // separate calls never share an instance.
        return k_2.b(
                new FavoritesViewState(
                        z_2.k(new RecipeUiModel[]{
                                RecipeWidgets.samplePreviewModel(),
                                RecipeWidgets.samplePreviewModel(),
                                RecipeWidgets.samplePreviewModel(),
                                RecipeWidgets.samplePreviewModel(),
                                RecipeWidgets.samplePreviewModel()
                        }),
                        false
                )
        );
    }

    @Override
    public void clearSelection() {
    }
}
