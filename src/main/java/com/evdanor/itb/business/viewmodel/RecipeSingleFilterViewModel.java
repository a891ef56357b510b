/*
 * Passes the filter request straight to the repository's API and returns its answer as an
 * Observable. No scheduler is set, so the subscriber chooses the threads, and nothing is kept or
 * disposed here.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.evdanor.itb.business.repository.RecipeRepository;
import com.evdanor.itb.common.entities.RecipeFilter;

import java.util.List;

import io.reactivex.Observable;

/**
 * The single-filter sheet's view model: every filter type with the values it offers.
 */
@StabilityInferred(parameters = 0)
public final class RecipeSingleFilterViewModel extends ViewModel {
    private final RecipeRepository repository;

    public RecipeSingleFilterViewModel(RecipeRepository repository) {
        this.repository = repository;
    }

    public Observable<List<RecipeFilter>> getFilters() {
        return repository.getApi().getRecipeFilters().toObservable();
    }

}
