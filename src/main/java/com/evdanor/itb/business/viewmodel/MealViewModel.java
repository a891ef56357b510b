/*
 * Keeps search state between calls. setSearchQuery and setFilterList store the text and the filter
 * map. reloadRecipes pushes a FilterRecipeBean into filterLiveData, and getFilteredRecipes
 * switch-maps each bean to a new server search that copies the text and map when it starts. Each
 * LiveData holder is created on first read and then kept, and every request joins the inherited
 * disposables. Methods that set LiveData values directly, such as refreshRecipeHub, reloadRecipes
 * and setSearchQuery, must be called on the main thread, and results come back there too.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.evdanor.itb.business.bean.FilterRecipeBean;
import com.evdanor.itb.business.repository.RecipeRepository;
import com.evdanor.itb.business.repository.RepositoryProvider;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.db.entities.SearchHistory;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ItemType2;
import com.evdanor.itb.common.entities.RecipeFilter;
import com.evdanor.itb.common.entities.RecipeHubData;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Status;

import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

import api2.ApiClient;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Single;
import org.joda.time.DateTime;
import spoonacular.RecipeCategory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSingleKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recipe hub's sections, loaded from the server on first read, the hub recipes' favourite
 * toggles (favourite type "5"), and the recipe search: each filterLiveData value (its page) loads
 * one page of the recipes that match the query and the filters; the recent searches (recipes
 * picked from the results, plain searches) from the history table.
 */
public class MealViewModel extends BaseViewModel {

    private RepositoryProvider repositoryProvider;
    private ApiClient apiClient;
    private MutableLiveData<Resource<List<RecipeHubData>>> recipeHubData;
    private MutableLiveData<FilterRecipeBean> filterLiveData;
    private LiveData<Resource<List<SpoonacularRecipe>>> filteredRecipes;
    /**
     * Starts at 1. The page and currentPage accessors read and write this one field, and
     * reloadRecipes copies the bean's page into it.
     */
    private int page = 1;
    private String searchQuery = "";
    /**
     * Keys have the form "filter[type]" and values are comma-joined; setFilterList rebuilds the
     * whole map.
     */
    private final Map<String, String> searchFilters = new HashMap<>();
    private UserRepository userRepository;
    private RecipeRepository recipeRepository;
    private LiveData<User> profile;

    /**
     * Leaves the repositories and the client null, so on an instance built this way only the
     * filter and page members work.
     */
    public MealViewModel() {

    }

    public MealViewModel(RepositoryProvider repositoryProvider, ApiClient apiClient, UserRepository userRepository,
                         RecipeRepository recipeRepository) {
        this.repositoryProvider = repositoryProvider;
        this.apiClient = apiClient;
        this.userRepository = userRepository;
        this.recipeRepository = recipeRepository;
    }

    /** The stored user as it changes. */
    public LiveData<User> observeProfile() {
        // Built once and shared. It subscribes to the user stream only while it has active
        // observers, and keeps the latest user if they fall behind.
        if (profile == null) {
            profile = LiveDataReactiveStreams.fromPublisher(userRepository.observeUser().toFlowable(BackpressureStrategy.LATEST));
        }
        return profile;
    }

    /** Stores the entry again as the newest of the user's recent searches. */
    public Completable insertSearchHistory(SearchHistory history) {
        // fromAction defers the work, so the date is stamped when the Completable is subscribed,
        // not when it is built. Nothing is stored until then.
        return Completable.fromAction(() -> {
            history.updatedDate = DateTime.now();
            recipeRepository.getHistoryDao().insert(history);
        }).subscribeOn(Schedulers.io());
    }

    /** A recipe picked from the search results joins the user's recent searches. */
    public void selectRecipe(SpoonacularRecipe recipe) {
        User user = userRepository.getUser();
        // With no stored user, nothing is recorded.
        if (user == null) {
            return;
        }
        SearchHistory history = new SearchHistory(user.id);
        history.name = recipe.name;
        history.logo = recipe.getLoadedImage();
        history.recipeId = recipe.id;
        history.type = ItemType2.RECIPE;
        // Errors are only printed. The insert runs on the IO scheduler set in insertSearchHistory.
        disposables.add(insertSearchHistory(history).subscribe(() -> { }, Throwable::printStackTrace));
    }

    public Single<List<SearchHistory>> getRecipeSearchHistory(String userId) {
        return recipeRepository.getRecipeSearchHistory(userId);
    }

    public Single<List<SearchHistory>> getPlainSearchHistory(String userId) {
        return recipeRepository.getProductSearchHistory(userId);
    }

    public LiveData<Resource<List<RecipeHubData>>> getRecipeHubData() {
        // Only the first read creates the holder and starts a load. Later reads return it
        // unchanged until refreshRecipeHub is called.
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
        // Observers see START first, then either SUCCESS with the sections or an error with code 0
        // and the exception's message.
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
        // Each call gets its own LiveData, starting at START, so concurrent favourite toggles do
        // not overwrite each other's result.
        MutableLiveData<Resource<Object>> result = new MutableLiveData<>(Resource.start());
        disposables.add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> result.setValue(Resource.success(response)),
                        error -> result.setValue(Resource.error(0, error.getMessage(), null))));
        return result;
    }

    public MutableLiveData<FilterRecipeBean> getFilterLiveData() {
        if (filterLiveData == null) {
            filterLiveData = new MutableLiveData<>();
        }
        return filterLiveData;
    }

    public void setFilterLiveData(MutableLiveData<FilterRecipeBean> filterLiveData) {
        this.filterLiveData = filterLiveData;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCurrentPage() {
        return page;
    }

    public void setCurrentPage(int page) {
        this.page = page;
    }

    /** Each filter with a value is sent as filter[type]=its values, comma-joined. */
    public void setFilterList(List<RecipeFilter> filters) {
        // Clearing first means filters dropped from the list stop being sent. Example: type "diet"
        // with values vegan and keto gives "filter[diet]" = "vegan,keto". A filter with null or
        // empty values adds nothing, and so does a null list.
        searchFilters.clear();
        if (filters != null) {
            for (RecipeFilter filter : filters) {
                if (filter.getData() != null && !filter.getData().isEmpty()) {
                    searchFilters.put("filter[" + filter.getType() + "]", String.join(",", filter.getData()));
                }
            }
        }
    }

    public void setSearchQuery(String query, String ingredient) {
        // Joins the text and the ingredient with a space, then trims: ("pasta", null) gives
        // "pasta" and (null, null) gives "". The search then restarts at page 1.
        searchQuery = ((query == null ? "" : query) + " " + (ingredient == null ? "" : ingredient)).trim();
        reloadRecipes(true);
    }

    /** Asks for the current page again, or for the first one. */
    public void reloadRecipes(boolean fromStart) {
        // Reuses the current bean when there is one. Setting the same object again still notifies
        // observers, and that makes the switchMap in getFilteredRecipes run a new search.
        FilterRecipeBean filter = getFilterLiveData().getValue() == null ? new FilterRecipeBean() : getFilterLiveData().getValue();
        if (fromStart) {
            filter.page = 1;
        }
        page = filter.page;
        getFilterLiveData().setValue(filter);
    }

    public LiveData<Resource<List<SpoonacularRecipe>>> getFilteredRecipes() {
        if (filteredRecipes == null) {
            // On each new bean, switchMap drops the previous search's LiveData, so a late answer
            // for an earlier page no longer reaches observers. Searches run only while the result
            // is being observed.
            filteredRecipes = Transformations.switchMap(getFilterLiveData(), filter -> searchRecipes(filter.page));
        }
        return filteredRecipes;
    }

    @SuppressWarnings("unchecked")
    private LiveData<Resource<List<SpoonacularRecipe>>> searchRecipes(int page) {
        // The text and a copy of the filters are taken now, so later setSearchQuery or
        // setFilterList calls do not change this request.
        String query = searchQuery;
        Map<String, String> filters = new HashMap<>(searchFilters);
        MutableLiveData<Resource<List<SpoonacularRecipe>>> result = new MutableLiveData<>(Resource.start());
        // rxSingle already runs the search on the IO dispatcher, so only the observing thread
        // needs to be set.
        disposables.add(RxSingleKt.rxSingle(Dispatchers.getIO(),
                        (scope, continuation) -> repositoryProvider.syncStore.searchSpoonacularRecipes(query, filters, page, continuation))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recipes -> result.setValue(new Resource<>(Status.SUCCESS, (List<SpoonacularRecipe>) recipes, null, page > 1)),
                        error -> result.setValue(Resource.error(0, error.getMessage(), null))));
        return result;
    }

    /** The stored user. */
    public User getUser() {
        return userRepository.getUser();
    }

    /** A hub section's "see all": the filter's page of the section it names, 10 a page. */
    @SuppressWarnings("unchecked")
    public LiveData<Resource<List<SpoonacularRecipe>>> getRecipeFilter(FilterRecipeBean filter) {
        // Pages below 1 are treated as 1.
        int page = Math.max(1, filter.page);
        MutableLiveData<Resource<List<SpoonacularRecipe>>> result = new MutableLiveData<>(Resource.start());
        // The name, uppercased with Locale.ROOT, must match a RecipeCategory constant. Otherwise
        // valueOf throws inside the coroutine and the result becomes an error.
        disposables.add(RxSingleKt.rxSingle(Dispatchers.getIO(), (scope, continuation) -> recipeRepository.fetchRecipesByType(
                        RecipeCategory.valueOf(String.valueOf(filter.getName()).toUpperCase(Locale.ROOT)), page * 10, continuation))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recipes -> {
                            List<SpoonacularRecipe> all = (List<SpoonacularRecipe>) recipes;
                            // The repository is passed page*10, which is 30 for page 3. From its
                            // answer, the items from (page-1)*10 onward are kept: 25 items give
                            // items 20 to 24, while 15 items give an empty list because the start
                            // is clamped to the size.
                            result.setValue(new Resource<>(Status.SUCCESS, all.subList(Math.min(all.size(), (page - 1) * 10), all.size()), null, page > 1));
                        },
                        error -> result.setValue(Resource.error(0, error.getMessage(), null))));
        return result;
    }

}
