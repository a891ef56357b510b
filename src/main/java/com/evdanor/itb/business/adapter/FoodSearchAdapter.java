package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.food.RestaurantsSubAdapter;
import com.evdanor.itb.business.adapter.food.ResultsSubAdapter;
import com.evdanor.itb.business.adapter.food.UpgradeProAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Pagination;
import com.evdanor.itb.common.entities.SearchFood;
import com.evdanor.itb.common.listener.OnLoadMoreListener;
import com.evdanor.itb.common.utils.SearchSource;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;
import app.util4.AppUtils;
import layout.DefaultLayoutParams;
import listener.LoadNextListener;
import listener.UpgradeListener;

/**
 * The search tab's list, written from FoodResultFragment's calls: the recent foods that match the
 * text, then the search's sections (the user's own foods, the restaurants or, without restaurant
 * access, the upgrade card, the server's results with a load-more row, the Pocket and USDA pages).
 * In selection mode a tap checks a row; the checked rows of every section are the tab's selection.
 */
public class FoodSearchAdapter extends FoodAdapter {
    private final boolean quickSearch;
    private final ImageLoader imageLoader;
    private final UpgradeProAdapter upgradeAdapter;
    private RestaurantsSubAdapter restaurantsAdapter;
    private ResultsSubAdapter recentAdapter;
    private ResultsSubAdapter mineAdapter;
    private ResultsSubAdapter resultsAdapter;
    private ResultsSubAdapter pocketAdapter;
    private ResultsSubAdapter usdaAdapter;
    private final List<ResultsSubAdapter> foodSections = new ArrayList<>();

    private User currentUser;
    private SearchFood search = new SearchFood();
    private List<Food> recentFoods;
    private boolean restaurantsEnabled;
    private boolean selectionMode;

    private OnFoodClickListener itemClickListener;
    private OnRestaurantClickListener restaurantClickListener;
    private OnLoadMoreListener loadMoreListener;
    private LoadNextListener pocketNextListener;
    private LoadNextListener usdaNextListener;

    public FoodSearchAdapter(Context context, VirtualLayoutManager layoutManager, User user, boolean quickSearch,
                             ImageLoader imageLoader) {
        super(context, layoutManager, user);
        this.quickSearch = quickSearch;
        this.imageLoader = imageLoader;
        upgradeAdapter = new UpgradeProAdapter(new DefaultLayoutParams(), context);
        restaurantsEnabled = AppUtils.hasFeatureAccess(user, SearchSource.RESTAURANT);
        setUser(user);
    }

    /** The food rows count points with the user's plan: the sections are built again for a changed user. */
    public void setUser(User user) {
        currentUser = user;
        getAdapter().clear();
        foodSections.clear();
        recentAdapter = foodSection(R.string.text_recent, user);
        mineAdapter = foodSection(R.string.my_food_title, user);
        restaurantsAdapter = new RestaurantsSubAdapter(new DefaultLayoutParams(), context, quickSearch, imageLoader);
        restaurantsAdapter.setOnRestaurantClickListener(restaurantClickListener);
        getAdapter().addAdapter(restaurantsEnabled ? restaurantsAdapter : upgradeAdapter);
        resultsAdapter = foodSection(R.string.text_results, user);
        pocketAdapter = foodSection(R.string.text_pocket_results, user);
        usdaAdapter = foodSection(R.string.text_usda_results, user);
        resultsAdapter.setLoadMoreListener(loadMoreListener);
        pocketAdapter.setLoadNextListener(pocketNextListener);
        usdaAdapter.setLoadNextListener(usdaNextListener);
        showData();
    }

    private ResultsSubAdapter foodSection(int titleRes, User user) {
        ResultsSubAdapter section = new ResultsSubAdapter(new DefaultLayoutParams(), context, context.getString(titleRes), user);
        section.setOnItemClickListener(itemClickListener);
        section.setEditMode(selectionMode);
        foodSections.add(section);
        getAdapter().addAdapter(section);
        return section;
    }

    /** The sections show the recent foods and the search as they stand now. */
    private void showData() {
        recentAdapter.updateDataList(recentFoods);
        mineAdapter.updateDataList(search.mine);
        restaurantsAdapter.updateDataList(search.restaurants);
        resultsAdapter.updateDataList(search.results);
        resultsAdapter.setHasMore(search.pagination != null && search.pagination.hasMorePages());
        pocketAdapter.updateDataList(search.pocket);
        showPage(pocketAdapter, search.pocketPagination);
        usdaAdapter.updateDataList(search.usda);
        showPage(usdaAdapter, search.usdaPagination);
        getAdapter().notifyDataSetChanged();
    }

    /** A paged section asks its listener for the page after the last one loaded. */
    private static void showPage(ResultsSubAdapter section, Pagination pagination) {
        section.setHasMore(pagination != null && pagination.hasMorePages());
        section.setPageIndex(pagination == null ? 1 : pagination.currentPage + 1);
    }

    public void setOnItemClickListener(OnFoodClickListener listener) {
        itemClickListener = listener;
        for (ResultsSubAdapter section : foodSections) {
            section.setOnItemClickListener(listener);
        }
    }

    public void setOnRestaurantClickListener(OnRestaurantClickListener listener) {
        restaurantClickListener = listener;
        restaurantsAdapter.setOnRestaurantClickListener(listener);
    }

    public void setOnUpgradeListener(UpgradeListener listener) {
        upgradeAdapter.setOnUpgradeListener(listener);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        resultsAdapter.setLoadMoreListener(listener);
    }

    public void setPocketNextListener(LoadNextListener listener) {
        pocketNextListener = listener;
        pocketAdapter.setLoadNextListener(listener);
    }

    public void setUsdaNextListener(LoadNextListener listener) {
        usdaNextListener = listener;
        usdaAdapter.setLoadNextListener(listener);
    }

    /** Without restaurant access the restaurants give way to the upgrade card. */
    public void setRestaurantsEnabled(boolean enabled) {
        restaurantsEnabled = enabled;
        setUser(currentUser);
    }

    /** The recent foods that match the text. */
    public void setFoods(List<Food> foods) {
        recentFoods = foods;
        showData();
    }

    /** A new search: its first pages replace the sections. */
    public void setSearchResult(SearchFood result) {
        search = result == null ? new SearchFood() : result;
        showData();
    }

    /** The next page of the server's results. */
    public void appendFoods(List<Food> foods) {
        search.results = join(search.results, foods);
        showData();
    }

    public void appendPocket(SearchFood page) {
        search.pocket = join(search.pocket, page.pocket);
        search.pocketPagination = page.pocketPagination;
        showData();
    }

    public void appendUsda(SearchFood page) {
        search.usda = join(search.usda, page.usda);
        search.usdaPagination = page.usdaPagination;
        showData();
    }

    private static List<Food> join(List<Food> first, List<Food> next) {
        List<Food> all = first == null ? new ArrayList<>() : new ArrayList<>(first);
        if (next != null) {
            all.addAll(next);
        }
        return all;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        for (ResultsSubAdapter section : foodSections) {
            section.setEditMode(selectionMode);
        }
    }

    /** The row's check flag is already flipped by its section: the rows are redrawn with it. */
    public void toggleFood(Food food) {
        getAdapter().notifyDataSetChanged();
    }

    public List<Food> getCheckedFoods() {
        List<Food> checked = new ArrayList<>();
        for (ResultsSubAdapter section : foodSections) {
            checked.addAll(checkedFoods(section.items));
        }
        return checked;
    }

    public void clearSelection() {
        for (ResultsSubAdapter section : foodSections) {
            clearFoods(section);
        }
    }
}
