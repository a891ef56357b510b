package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.repository.RecipeRepository;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.entities.RecipeFilter;

import java.util.List;

import callback.ResultCallback;
import community.CommunityHost;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recipe tab's view model: the recipe search's filters.
 */
@StabilityInferred(parameters = 0)
public class RecipeViewModel extends BaseViewModel implements CommunityHost {

    private final RecipeRepository mRecipeRepository;

    public RecipeViewModel(RecipeRepository mRecipeRepository) {
        this.mRecipeRepository = mRecipeRepository;
    }

    /** Each filter type with the values it offers, from the server. */
    public void fetchFilters(ResultCallback<List<RecipeFilter>> callback) {
        callback.onStart();
        disposables.add(mRecipeRepository.getApi().getRecipeFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filters -> callback.onSuccess("", filters),
                        error -> callback.onFailure(0, error.getMessage())));
    }
}
