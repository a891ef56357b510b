/*
 * Main food-search results screen. It builds a FoodSearchAdapter wired to FoodItemListener for
 * food taps and to handlers for restaurants, extra pages and two separately paged sources, and
 * fills it from the shared food view model. A search resets pageIndex, fetches a first user-scoped
 * page and records whether the screen counts as Recent or Results, and later loads append to the
 * adapter. Bulk actions arrive as FoodOperateEvents with eventPage 0 and act on the adapter's
 * checked foods. In quick-search mode the view model's suggestion loads are skipped.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.adapter.FoodSearchAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.entities.SearchFood;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.SearchSource;

import app.imageloader.ImageLoader;
import app.util4.AppUtils;
import callback.ResultCallback;
import kotlin.Lazy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

public class FoodResultFragment extends FoodFragmentControl {
    private final Lazy<ImageLoader> imageLoader = KoinJavaComponent.inject(ImageLoader.class);
    private final Lazy<FoodStoreViewModel> storeViewModel = lazyViewModel(this, FoodStoreViewModel.class);

    private FoodSearchAdapter adapter5;
    /**
     * Starts as "Recent" and is set by onSearch. FoodItemListener passes it on to
     * TrackFoodFragment.
     */
    private String searchType = "Recent";

    /**
     * When true, onSearch and loadInitialSuggestions skip loadSearchFoods. It is also handed to
     * the adapter's constructor.
     */
    private boolean quickSearch;
    private boolean mealPlanAddRemove;
    private MealPlanData mealPlanData;

    // Accessors used by FoodItemListener.
    static String getSearchType(FoodResultFragment fragment) {
        return fragment.searchType;
    }

    static boolean isMealPlanAddRemove(FoodResultFragment fragment) {
        return fragment.mealPlanAddRemove;
    }

    static MealPlanData getMealPlanData(FoodResultFragment fragment) {
        return fragment.mealPlanData;
    }

    static FoodSearchAdapter getAdapter(FoodResultFragment fragment) {
        return fragment.adapter5;
    }

    @Override
    protected void initClick() {
        // Arguments are read before super.initClick(), so source, quickSearch and the meal-plan
        // fields already hold their argument values during it. A missing bundle leaves them at
        // their defaults.
        Bundle data = getArguments();
        if (data != null) {
            source = data.getString("source", "");
            quickSearch = data.getBoolean("quick_search", false);
            mealPlanAddRemove = data.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = data.getParcelable("recipe-mealplan-data");
        }
        super.initClick();

        foodViewModel.getValue().getSearchResults().observe(this, this::showFoods);
        requestRestaurants();

        // Initial suggestions load 300 ms later through the root view's message queue, and only
        // outside quick-search mode.
        rootView.postDelayed(this::loadInitialSuggestions, 300L);
    }

    @Override
    public FoodAdapter createAdapter(VirtualLayoutManager layoutManager, @NonNull User user) {
        adapter5 = new FoodSearchAdapter(
            context,
            layoutManager,
            user,
            quickSearch,
            imageLoader.getValue());
        // The listener gets the fragment itself and reads its adapter, view model and search
        // fields at tap time.
        adapter5.setOnItemClickListener(
            new FoodItemListener(this, user));
        // openRestaurant receives the user passed to this method, so later adapter.setUser calls
        // do not change what this lambda checks.
        adapter5.setOnRestaurantClickListener(
            restaurant -> openRestaurant(user, restaurant));
        adapter5.setOnUpgradeListener(
            FoodResultFragment::postUpgradeEvent);
        adapter5.setLoadMoreListener(
            this::loadMoreFoods);
        adapter5.setPocketNextListener(
            this::loadPocketPage);
        adapter5.setUsdaNextListener(
            this::loadUsdaPage);
        return adapter5;
    }

    /**
     * Load a page of Pocket databases.
     *
     * @param fromPage The page to load.
     */
    private void loadPocketPage(int fromPage) {
        // Fetches 20 items from fromPage for the inherited searchKey field and appends them.
        // Unlike loadMoreFoods it leaves pageIndex alone, since the page arrives as the argument.
        // Errors show a toast.
        foodViewModel.getValue().searchSmartFoods(searchKey, fromPage, 20, new ResultCallback<SearchFood>() {
            @Override
            public void onSuccess(@NonNull String tag, SearchFood data) {
                super.onSuccess(tag, data);
                adapter5.appendPocket(data);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                super.onFailure(e);
                showToast(e.errorMessage);
            }
        });
    }

    /**
     * Load a page of usda.
     *
     * @param fromPage The page to load.
     */
    private void loadUsdaPage(int fromPage) {
        // Same paging contract as loadPocketPage, but through searchFoodsWithPaging and
        // appendUsda.
        foodViewModel.getValue().searchFoodsWithPaging(searchKey, fromPage, 20, new ResultCallback<SearchFood>() {
            @Override
            public void onSuccess(@NonNull String tag, SearchFood data) {
                super.onSuccess(tag, data);
                adapter5.appendUsda(data);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                super.onFailure(e);
                showToast(e.errorMessage);
            }
        });
    }

    @Override
    protected void onSearch(String text, String type, String mealName) {
        // quickSearch suppresses only the view model's suggestion list; the user-scoped search
        // below still runs.
        if (!quickSearch) {
            foodViewModel.getValue().loadSearchFoods(text);
        }
        // A length over one picks Results: "a" gives Recent, "ap" gives Results, and null gives
        // Recent.
        searchType = text != null && text.length() > 1 ? "Results" : "Recent";
        // Every new search starts paging over from page 1.
        pageIndex = 1;
        searchFoods(text);
    }

    /**
     * Delete the selected foods.
     */
    private void deleteCheckedFoods() {
        // Removes the checked foods from the recent list and clears the selection only on success.
        foodViewModel.getValue().removeFoodsFromRecent(adapter5.getCheckedFoods(), new ResultCallback<String>() {
            @Override
            public void onSuccess(@NonNull String tag, String data) {
                super.onSuccess(tag, data);
                adapter5.clearSelection();
                adapter5.setSelectionMode(false);
            }
        });
    }

    /**
     * The parameter shadows the inherited searchKey field. TextUtils.isEmpty treats null and ""
     * alike, and both clear the results with an empty SearchFood without making a request.
     */
    private void searchFoods(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            User user = storeViewModel.getValue().getCachedUser();
            foodViewModel.getValue().searchFoodsByUser(searchKey, user, 20, new ResultCallback<SearchFood>() {
                @Override
                public void onSuccess(@NonNull String tag, SearchFood data) {
                    super.onSuccess(tag, data);
                    // Counts the first page as loaded, so after a fresh search the next
                    // loadMoreFoods asks for page 2.
                    pageIndex++;
                    adapter5.setSearchResult(data);
                }
            });
        } else {
            adapter5.setSearchResult(new SearchFood());
        }
    }

    /**
     * Navigate to Restaurant Food, or to the upgrade page without access.
     */
    private void openRestaurant(User user, Restaurant restaurant) {
        // Checked against the user captured at adapter creation, not a re-read cached user.
        if (AppUtils.hasFeatureAccess(user, SearchSource.RESTAURANT)) {
            y0(RestaurantFoodFragment.newInstance(restaurant.getId(), restaurant.getName(), selectedDate, trackType, source, mealPlanAddRemove, mealPlanData));
        } else {
            y0(UpgradeProFragment.newInstance("Results - Restaurants",
                new UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE)));
        }
    }

    private void showFoods(List foods) {
        adapter5.setFoods(foods);
    }

    @Subscribe
    public void foodOperateEvent(TrackEvents.FoodOperateEvent event) {
        // Only eventPage 0, the value FoodItemListener posts with, is handled. Each case works on
        // the adapter's currently checked foods.
        if (event.eventPage == 0) {
            switch (event.operateType) {
                case 10:
                    // Adds the checked foods for selectedDate and trackType. The selection is
                    // cleared only on success.
                    foodViewModel.getValue().addFoodsToTracker(selectedDate, trackType, adapter5.getCheckedFoods(), new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(@NonNull String tag, Boolean success) {
                            super.onSuccess(tag, success);
                            adapter5.clearSelection();
                            adapter5.setSelectionMode(false);
                        }
                    });
                    break;
                case 50:
                    List<Food> foods = adapter5.getCheckedFoods();
                    // No recipes are saved from this tab. The returned LiveData drives
                    // handleSaveResult.
                    storeViewModel.getValue().saveItems(foods, java.util.Collections.emptyList()).observe(this, this::handleSaveResult);
                    break;
                case 20:
                    // The true argument marks the foods as favorites. Nothing here clears the
                    // selection on failure.
                    foodViewModel.getValue().setFoodsFavorite(adapter5.getCheckedFoods(), true, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String tag, String data) {
                            super.onSuccess(tag, data);
                            adapter5.clearSelection();
                            adapter5.setSelectionMode(false);
                        }
                    });
                    break;
                case 30:
                    deleteCheckedFoods();
                    break;
                case 40:
                    // Cancels multi-selection locally, without any view-model call.
                    adapter5.clearSelection();
                    adapter5.setSelectionMode(false);
                    break;
            }
        }
    }

    @Subscribe
    public void actionUpgradeProEvent(GlobalEvent.UserActionEvent event) {
        // Refreshes the adapter's user and restaurant enablement. Unlike FoodRecipeFragment's
        // handler, it reruns no search.
        if (event.type == 30) {
            User user = storeViewModel.getValue().getCachedUser();
            adapter5.setUser(user);
            adapter5.setRestaurantsEnabled(AppUtils.hasFeatureAccess(user, SearchSource.RESTAURANT));
        }
    }

    private static void postUpgradeEvent() {
        // Its tag differs from FoodRecipeFragment's "Add - Recipe".
        EventBus.getDefault().post(new TrackEvents.FoodUpgradeEvent("Results - Food DB"));
    }

    private void handleSaveResult(Resource<Boolean> resource) {
        // Same mapping as in FoodRecipeFragment: a type-1 tip while loading, a type-3 tip with the
        // message or a generic text on error, and PopBackEvent on success.
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.text_saving));
                break;
            case ERROR:
                dismissTipDialog();
                showTipDialog(3, resource.message != null ? resource.message : getString(R.string.text_generic_error));
                break;
            case SUCCESS:
                EventBus.getDefault().post(new TrackEvents.PopBackEvent());
        }
    }

    private void loadInitialSuggestions() {
        if (!quickSearch) {
            foodViewModel.getValue().loadSearchFoods("");
        }
    }

    private void loadMoreFoods() {
        // Requests page pageIndex of 20 for the searchKey field and advances pageIndex only on
        // success. A failed page is therefore asked for again with the same index on the next
        // call, and the failure shows a toast.
        foodViewModel.getValue().searchFoodsPaged(searchKey, pageIndex, 20, new ResultCallback<List<Food>>() {
            @Override
            public void onSuccess(@NonNull String tag, List<Food> data) {
                super.onSuccess(tag, data);
                pageIndex++;
                adapter5.appendFoods(data);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                super.onFailure(e);
                showToast(e.errorMessage);
            }
        });
    }
}
