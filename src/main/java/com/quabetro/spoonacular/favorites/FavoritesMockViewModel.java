/*
 * Provides fixed data for the favorites contract. The state flow holds a FavoritesViewState with a
 * false flag and five sample recipe models. The count flow is a bare shared flow, and
 * clearSelection has no effect.
 */
package com.quabetro.spoonacular.favorites;

import androidx.compose.runtime.internal.StabilityInferred;

import com.quabetro.spoonacular.hub.widgets.RecipeWidgetsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import recipemodel.RecipeUiModel;

@StabilityInferred(parameters = 1)
public final class FavoritesMockViewModel extends FavoritesViewModel {

    @Override
    public SharedFlow<String> getCountFlow() {
        // Each call builds a new shared flow with no replay and no extra buffer, so a collector of
        // one call never receives values sent to another call's flow.
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public StateFlow<FavoritesViewState> getFavoritesState() {
        // Each call returns a new state flow. Five calls to samplePreviewModel give five list
        // entries, so callers of separate calls do not share one state object.
        return StateFlowKt.MutableStateFlow(
                new FavoritesViewState(
                        false,
                        CollectionsKt.listOf(new RecipeUiModel[]{
                                RecipeWidgetsKt.samplePreviewModel(),
                                RecipeWidgetsKt.samplePreviewModel(),
                                RecipeWidgetsKt.samplePreviewModel(),
                                RecipeWidgetsKt.samplePreviewModel(),
                                RecipeWidgetsKt.samplePreviewModel()
                        })
                )
        );
    }

    @Override
    public void clearSelection() {
    }
}
