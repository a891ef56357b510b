/*
 * Connects food and recipe screens to the food and user repositories, and reports favorite and
 * tracking events to analytics. Bulk edits change the given Food objects in place and then save
 * them, reporting back through a callback. Each load method swaps a new repository stream in under
 * one fixed MediatorLiveData, so screens keep observing the same object across queries. Tracking
 * builds TrackerItem objects from the user, saves them, and then reads the user again to report
 * the onboarding state. Some subscriptions are kept in the inherited disposables; the rest are
 * handed to observer objects.
 */
package com.evdanor.itb.business.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evdanor.itb.business.repository.FoodRepository2;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.evdanor.itb.common.db.enums.OnboardingTask;
import com.evdanor.itb.common.entities.BrandSummary;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.entities.SearchFood;
import com.evdanor.itb.common.entities.ZeroBitesSearch;
import com.evdanor.itb.common.exception.ErrorHandler;
import com.evdanor.itb.common.ext.RxLiveDataExtKt;
import com.evdanor.itb.common.ext.LiveDataExtKt2;
import com.evdanor.itb.common.utils.RxUtil;
import com.evdanor.itb.common.utils.analytics.Analytics2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import kotlin.Unit;
import logging.Logger;
import app.analytics2.FoodFavorited;
import app.analytics2.FoodTracked;
import app.analytics2.RecipeFavorited;
import observers.CallbackObserver;
import observers.OneShotObserver;

public class FoodViewModel extends BaseViewModel {
    private final FoodRepository2 foodRepository;
    private final UserRepository userRepository;
    private final Analytics2 analytics;
    /**
     * Taken once from the repository in the constructor and shared by the food tracking chain and
     * getUserLiveData, so both see the same user stream.
     */
    private final Observable<User> userObservable;
    /**
     * Each of these five source fields holds the stream currently attached to its mediator, so the
     * next load can detach it first; each is null until its first load.
     */
    private LiveData<List<Recipe>> recipesSource;
    private LiveData<List<Food>> searchFoodSource;
    private LiveData<List<Food>> myFoodsSource;
    private LiveData<List<Food>> favoriteFoodsSource;
    private LiveData<List<Recipe>> favoriteRecipesSource;
    /**
     * The mediators are final and created once, so a getter can hand one out before any load runs
     * and it keeps working after later loads swap sources.
     */
    private final MediatorLiveData<List<Food>> searchResults = new MediatorLiveData<>();
    private final MediatorLiveData<List<Food>> favoriteFoods = new MediatorLiveData<>();
    private final MediatorLiveData<List<Food>> myFoods = new MediatorLiveData<>();
    private final MediatorLiveData<List<Recipe>> searchRecipes = new MediatorLiveData<>();
    private final MediatorLiveData<List<Recipe>> favoriteRecipes = new MediatorLiveData<>();

    public LiveData<List<Food>> getFavoriteFoods() {
        return favoriteFoods;
    }

    public LiveData<List<Recipe>> getFavoriteRecipes() {
        return favoriteRecipes;
    }

    public LiveData<List<Food>> getMyFoods() {
        return myFoods;
    }

    public LiveData<List<Recipe>> getSearchRecipes() {
        return searchRecipes;
    }

    public LiveData<List<Food>> getSearchResults() {
        return searchResults;
    }

    public FoodViewModel(@NonNull FoodRepository2 foodRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull Analytics2 analytics) {
        this.foodRepository = foodRepository;
        this.userRepository = userRepository;
        this.analytics = analytics;
        this.userObservable = userRepository.observeUser();
    }

    /**
     * The Food objects are changed in place before the save, so the caller's list shows the TRASH
     * source and isSynced false even if the save then fails.
     */
    public void trashFoods(List<Food> foods, callback.ResultCallback<String> callback) {
        for (Food food : foods) {
            food.isSynced = false;
            food.sourceType = FoodSource.TRASH;
        }
        foodRepository.saveFoods(foods)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    /**
     * Same flow as trashFoods, but marks the foods NO_RECENT instead of TRASH.
     */
    public void removeFoodsFromRecent(List<Food> foods, callback.ResultCallback<String> callback) {
        for (Food food : foods) {
            food.isSynced = false;
            food.sourceType = FoodSource.NO_RECENT;
        }
        foodRepository.saveFoods(foods)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    /**
     * Every food gets the current user id and the new flag whatever its prior state; an analytics
     * event is sent only when favoriting, one per food, before the save runs.
     */
    public void setFoodsFavorite(List<Food> foods, boolean isFavorite, callback.ResultCallback<String> callback) {
        String userId = userRepository.getUserId();
        for (Food food : foods) {
            food.isSynced = false;
            food.isFavorite = isFavorite;
            food.userId = userId;
            if (isFavorite) {
                analytics.track(new FoodFavorited(food.id, food.name, "Multi-Select", "", "", ""));
            }
        }
        foodRepository.saveFoods(foods)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    /**
     * Emits a plain page of foods, while searchFoodsWithPaging emits a SearchFood for the same
     * term, page and size.
     */
    public void searchFoodsPaged(String term, int page, int pageSize,
                                 callback.ResultCallback<List<Food>> callback) {
        foodRepository.searchFoodList(term, page, pageSize)
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void searchSmartFoods(String term, int page, int pageSize, callback.ResultCallback<SearchFood> callback) {
        // With no cached user nothing is subscribed and the callback is never called; otherwise
        // the user's isSmartSearch setting picks the search mode.
        if (getUser() != null) {
            foodRepository.smartSearchFoods(getUser().isSmartSearch, term, page, pageSize)
                    .compose(RxUtil.observableTransformer())
                    .subscribe(new CallbackObserver<>(callback));
        }
    }

    public void searchFoodsWithPaging(String term, int page, int pageSize,
                                      callback.ResultCallback<SearchFood> callback) {
        foodRepository.searchFood(term, page, pageSize)
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void searchFoodsByUser(final String id, final User user, int page,
                                  final callback.ResultCallback<SearchFood> callback) {
        foodRepository.searchFoodForUser(id, user, page)
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void searchZeroBites(final String longitude, final String latitude,
                                final int page, final int size,
                                final callback.ResultCallback<ZeroBitesSearch> callback) {
        foodRepository.zeroBitesSearch(longitude, latitude, page, size)
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void loadSearchFoods(String term) {
        // A single character is treated as an empty query
        if (!TextUtils.isEmpty(term) && term.length() == 1) {
            term = "";
        }
        // Detaching the old stream keeps results for an earlier term from reaching the mediator
        // after a newer term was asked for. For example, "a" becomes "" while "ab" stays "ab"; a
        // null or empty term passes through unchanged.
        if (searchFoodSource != null) {
            searchResults.removeSource(searchFoodSource);
        }
        searchFoodSource = RxLiveDataExtKt.toLiveData(foodRepository
                        .searchResultFoods(term, userRepository.getUserId())
                        .compose(RxUtil.observableTransformer())
        );
        // Values are forwarded with postValue, so a value lands in the mediator on a later main
        // loop pass rather than at once.
        searchResults.addSource(searchFoodSource, foods -> {
            Logger.d("FoodViewModel:%s", "searchFoodForResult");
            searchResults.postValue(foods);
        });
    }

    public void loadMyFoods(String term) {
        // A single character is treated as an empty query
        if (!TextUtils.isEmpty(term) && term.length() == 1) {
            term = "";
        }
        if (myFoodsSource != null) {
            myFoods.removeSource(myFoodsSource);
        }
        myFoodsSource = RxLiveDataExtKt.toLiveData(foodRepository
                        .searchMyFoods(term, userRepository.getUserId())
                        .compose(RxUtil.observableTransformer())
        );
        // Same swap as loadSearchFoods, but against the user's own foods.
        myFoods.addSource(myFoodsSource, foods -> {
            Logger.d("FoodViewModel:%s", "searchFoodForMine");
            myFoods.postValue(foods);
        });
    }

    public void loadFavoriteFoods(String term) {
        // A single character is treated as an empty query
        if (!TextUtils.isEmpty(term) && term.length() == 1) {
            term = "";
        }
        if (favoriteFoodsSource != null) {
            favoriteFoods.removeSource(favoriteFoodsSource);
        }
        favoriteFoodsSource = RxLiveDataExtKt.toLiveData(foodRepository
                        .searchFavoriteFoods(term, userRepository.getUserId())
                        .compose(RxUtil.observableTransformer())
        );
        // Unlike the other loads, this forwards with setValue, so each emission appears in the
        // mediator at once; the callback runs on the main thread as MediatorLiveData requires.
        favoriteFoods.addSource(favoriteFoodsSource, favoriteFoods::setValue);
    }

    /**
     * Takes the user id from the caller, while the other loads read it from the user repository.
     */
    public void loadFavoriteRecipes(String userId, String term) {
        // A single character is treated as an empty query
        if (!TextUtils.isEmpty(term) && term.length() == 1) {
            term = "";
        }
        if (favoriteRecipesSource != null) {
            favoriteRecipes.removeSource(favoriteRecipesSource);
        }
        favoriteRecipesSource = RxLiveDataExtKt.toLiveData(foodRepository
                        .searchFavoriteRecipes(term, userId)
                        .compose(RxUtil.observableTransformer())
        );
        favoriteRecipes.addSource(favoriteRecipesSource, recipes -> {
            Logger.d("FoodViewModel:%s", "searchFavoriteRecipe");
            favoriteRecipes.postValue(recipes);
        });
    }

    public void loadRecipeSearch(String term) {
        // A single character is treated as an empty query
        if (!TextUtils.isEmpty(term) && term.length() == 1) {
            term = "";
        }
        if (recipesSource != null) {
            searchRecipes.removeSource(recipesSource);
        }
        // The old source is already detached here, so with no cached user the mediator keeps its
        // last list but gets no further updates until a later load finds a user.
        User user = userRepository.getCachedUser();
        if (user != null) {
            recipesSource = RxLiveDataExtKt.toLiveData(foodRepository
                            .searchRecipes(term, user.getId())
                            .compose(RxUtil.observableTransformer())
            );
            searchRecipes.addSource(recipesSource, recipes -> {
                Logger.d("FoodViewModel:%s", "searchRecipe");
                searchRecipes.postValue(recipes);
            });
        }
    }

    public void addFoodsToTracker(final DateTime date, final DiaryEntryType mealType,
                                  final List<Food> foods, final callback.ResultCallback<Boolean> callback) {
        // The user stream drives the whole flow. Tracker items are built from the latest user,
        // tracked, and then the user stream is subscribed to again. firstOrError takes the first
        // user emitted after tracking, so the callback sees the task state as it is after this
        // tracking. Only the first user is taken, so later user emissions never create or track
        // the items a second time.
        Disposable d = userObservable
                .take(1)
                .map(user -> createTrackerItems(foods, date, mealType, user))
                .flatMapSingle(trackerItems -> syncFoodsRemote(trackerItems, foods))
                .flatMap(this::fetchUserObservable)
                .firstOrError()
                .compose(RxUtil.singleTransformer())
                .subscribe(user -> notifyFirstFoodTracked(callback, user),
                        throwable -> notifyFailure(callback, throwable));
        // Kept in the inherited disposables, so the subscription can be disposed together with the
        // view model's others.
        disposables.add(d);
    }

    /**
     * The given user must not be null, since each analytics event reads its secondary metric.
     */
    public void addRecipesToTracker(final DateTime date, final User user, final List<Recipe> recipes,
                                    final callback.ResultCallback<String> callback) {
        List<TrackerItem> newTrackerItems = new ArrayList<>();
        for (Recipe f : recipes) {
            TrackerItem trackerItem = TrackerItem.createTrackerItemForRecipe(date, user, f);
            newTrackerItems.add(trackerItem);
            // One event per recipe, each carrying the batch size: tracking three recipes sends
            // three events that each report 3.
            analytics.track(new FoodTracked(f, null, null, Integer.valueOf(recipes.size()),
                    null, null, trackerItem, null, null, user.getSecondaryMetric()));
        }
        foodRepository.trackRecipes(newTrackerItems, recipes)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    /**
     * Runs inside the tracking chain, so an exception thrown here becomes an error of that chain
     * and reaches notifyFailure.
     */
    private List<TrackerItem> createTrackerItems(List<Food> foods, DateTime date, DiaryEntryType mealType, User user) throws Exception {
        List<TrackerItem> newTrackerItems = new ArrayList<>();
        for (Food f : foods) {
            TrackerItem trackerItem = TrackerItem.createTrackerItemForFood(date, user, f);
            // The meal type is set after the item is created, so every item in the batch ends up
            // with the same meal type.
            trackerItem.trackerType = mealType;
            newTrackerItems.add(trackerItem);
            // Like the recipe events, each food event carries the batch size and also the food's
            // servingSize.
            analytics.track(new FoodTracked(null,
                    null,
                    f, Integer.valueOf(foods.size()),
                    null,
                    null,
                    trackerItem, null, f.servingSize, user.getSecondaryMetric()));
        }
        return newTrackerItems;
    }

    private SingleSource<Unit> syncFoodsRemote(List<TrackerItem> trackerItems, List<Food> foods)
            throws Exception {
        return foodRepository.saveTrackerList(trackerItems, foods);
    }

    /**
     * The Unit from the save only marks completion; returning the shared user stream subscribes to
     * it again, so the next user read comes after the save has finished.
     */
    private ObservableSource<User> fetchUserObservable(Unit ignored) throws Exception {
        return userObservable;
    }

    private static void notifyFirstFoodTracked(callback.ResultCallback<Boolean> callback, User user) throws Exception {
        // Sends an empty message together with whether the user has the TRACK_FIRST_FOOD task
        // done, letting the screen tell whether this was the first tracked food.
        callback.onSuccess("", user.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD));
    }

    private static void notifyFailure(callback.ResultCallback<Boolean> callback, Throwable error) throws Exception {
        // Errors are converted by ErrorHandler before they reach the caller, so the callback gets
        // its converted form rather than the raw Throwable.
        callback.onFailure(ErrorHandler.handleException(error));
    }

    /**
     * Requires a cached user, since its id is read directly. A failed delete is reported as false
     * rather than as an error, so the caller only sees the boolean.
     */
    public void deleteFoodsByIds(List<String> foodIds, final ResultCallback callback) {
        String userId = userRepository.getCachedUser().getId();
        Disposable disposable = foodRepository.deleteFoods(foodIds, userId)
                .compose(RxUtil.singleTransformer())
                .subscribe(callback::onResult, error -> callback.onResult(false));
        disposables.add(disposable);
    }

    /**
     * Whether every selected food stands in the user's recent foods (FoodItemListener): the
     * results tab offers its delete, which drops foods from the recent list, only then.
     */
    public void selectFoods(List<String> foodIds, final ResultCallback callback) {
        // An empty term asks for the full recent list, and firstOrError takes only its current
        // emission instead of following later changes.
        Disposable disposable = foodRepository.searchResultFoods("", userRepository.getUserId())
                .firstOrError()
                .map(recent -> {
                    List<String> recentIds = new ArrayList<>();
                    for (Food food : recent) {
                        recentIds.add(food.id);
                    }
                    // The check ignores order and duplicates: with recent ids a, b, c, the
                    // selection a, c gives true and a, d gives false; an empty selection gives
                    // true.
                    return recentIds.containsAll(foodIds);
                })
                .compose(RxUtil.singleTransformer())
                .subscribe(callback::onResult, error -> callback.onResult(false));
        disposables.add(disposable);
    }

    /**
     * Reads the repository's cached user, which may be null; searchSmartFoods depends on that null
     * check.
     */
    public User getUser() {
        return userRepository.getCachedUser();
    }

    public void getBrandSummary(final String brandName, @NonNull final String category,
                                final callback.ResultCallback<BrandSummary> callback) {
        foodRepository.fetchBrandSummary(brandName, category)
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void getRestaurants(final callback.ResultCallback<List<Restaurant>> callback) {
        // The fixed "restaurant" string goes to the repository next to the user id.
        foodRepository.fetchRestaurants(userRepository.getUserId(), "restaurant")
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Each call wraps the shared user stream in a new LiveData, so callers should keep the
     * returned object instead of calling again on each update.
     */
    public LiveData<User> getUserLiveData() {
        return RxLiveDataExtKt.toLiveData(userObservable);
    }

    public void loadTutorialFoods(final callback.ResultCallback<List<Food>> callback) {
        // Loads foods from a bundled asset by name rather than from the food database.
        foodRepository.loadFoodsFromAsset("tutorial_pg_foods.json")
                .compose(RxUtil.observableTransformer())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void deleteRecipes(List<Recipe> recipes, callback.ResultCallback<String> callback) {
        foodRepository.removeRecipes(recipes)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    /**
     * Unlike favoriteRecipes, removing the favorite sends no analytics event.
     */
    public void unfavoriteRecipes(List<Recipe> recipes, callback.ResultCallback<String> callback) {
        foodRepository.updateRecipesFavorite(recipes, false)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    public void favoriteRecipes(List<Recipe> recipes, callback.ResultCallback<String> callback) {
        // Events go out before the update runs, so they are recorded even if the update then
        // fails.
        for (Recipe r : recipes) {
            analytics.track(new RecipeFavorited(r.id, r.name, "Multi-Select"));
        }
        foodRepository.updateRecipesFavorite(recipes, true)
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }

    public LiveData<Resource<Optional<User>>> getUserResource() {
        // Only the first loaded user is taken, and the disposables are passed along so that the
        // helper can tie the subscription to this view model.
        return LiveDataExtKt2.toResourceLiveData(userRepository
                .loadUser().firstOrError()
                .compose(RxUtil.singleTransformer()), disposables);
    }

    /**
     * A callback with a single boolean, used by deleteFoodsByIds and selectFoods, unlike the
     * callback.ResultCallback type used by the other methods.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
