package com.evdanor.itb.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdanor.itb.business.repository.RepositoryProvider;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.entities.RecipeHubData;
import com.evdanor.itb.common.entities.Resource;

import java.util.List;

import api2.ApiClient;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recipe hub's sections, loaded from the server on first read, and the hub recipes'
 * favourite toggles (favourite type "5").
 */
public class MealViewModel extends BaseViewModel {

    private RepositoryProvider repositoryProvider;
    private ApiClient apiClient;
    private MutableLiveData<Resource<List<RecipeHubData>>> recipeHubData;

    public MealViewModel() {

    }

    public MealViewModel(RepositoryProvider repositoryProvider, ApiClient apiClient) {
        this.repositoryProvider = repositoryProvider;
        this.apiClient = apiClient;
    }

    public LiveData<Resource<List<RecipeHubData>>> getRecipeHubData() {
        if (recipeHubData == null) {
            recipeHubData = new MutableLiveData<>();
            refreshRecipeHub();
        }
        return recipeHubData;
    }

    public void refreshRecipeHub() {
        if (recipeHubData == null) {
            recipeHubData = new MutableLiveData<>();
        }
        recipeHubData.setValue(Resource.start());
        disposables.add(repositoryProvider.syncStore.getRecipeHub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> recipeHubData.setValue(Resource.success(data)),
                        error -> recipeHubData.setValue(Resource.error(0, error.getMessage(), null))));
    }

    public LiveData<Resource<Object>> addFavoriteRecipe(String recipeId) {
        return favoriteResult(apiClient.getApi().addFavorite(recipeId, "5"));
    }

    public LiveData<Resource<Object>> removeFavoriteRecipe(String recipeId) {
        return favoriteResult(apiClient.getApi().removeFavorite(recipeId, "5"));
    }

    private LiveData<Resource<Object>> favoriteResult(Single<?> call) {
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>(Resource.start());
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> result.setValue(Resource.success(response)),
                        error -> result.setValue(Resource.error(0, error.getMessage(), null))));
        return result;
    }

}
