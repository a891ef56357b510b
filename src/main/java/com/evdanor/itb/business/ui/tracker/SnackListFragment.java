/*
 * Lists snack brand foods for the current user and lets them narrow the list by keyword, category
 * chips and a plan-value range, then track or favorite several items at once. Setup runs from
 * initClick into onUserLoaded, which builds the adapters and starts observing foods and categories
 * from the view model. Every change of keyword, chip or range goes through refreshList, which
 * filters allFoods with matchesFilter into the adapter, index bar and sticky headers. The shared
 * viewState field (normal, search, select) decides what the back press, the two search-bar buttons
 * and item clicks do. The debounced search subscription lives only between onResume and onPause.
 */
package com.evdanor.itb.business.ui.tracker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.brand.BeerListAdapter;
import com.evdanor.itb.business.adapter.brand.SnackCategoryAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.SnackListViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.IndexBar;
import com.evdanor.itb.widget.RangeSeekBar;
import com.evdanor.itb.widget.decoration.SuspensionDecoration;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

import app.analytics2.AddFoodFilter;
import app.analytics2.AddFoodSearch;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;
import app.analytics2.PageView;
import app.imageloader.ImageLoader;
import app.profile.BackInterceptFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.Unit;
import java.util.Map;

public class SnackListFragment extends BaseFragment implements BackInterceptFragment {

    /**
     * viewState holds one of these three: NORMAL while the search text is empty, SEARCH while it
     * is not, and SELECT during multi-select, which only a long-press enters.
     */
    private static final int STATE_NORMAL = 0x01;
    private static final int STATE_SEARCH = 0x02;
    private static final int STATE_SELECT = 0x03;

    // View
    private View choiceContainer;
    private ImageButton cancelChoiceButton;
    private TextView choiceCountText;
    private ImageButton trackChoiceButton;
    private ImageButton favoriteChoiceButton;

    private View searchContainer;
    private ImageButton searchBackButton;
    private EditText searchEdit;

    private ImageButton searchCancelButton;
    private RecyclerView categoryRecycler;

    private RecyclerView snackRecycler;
    private TextView sortText;
    private IndexBar indexBar; // 右侧索引条
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;

    // Adapter
    private SnackCategoryAdapter categoryAdapter;
    private BeerListAdapter foodAdapter;

    /**
     * Resolved through Koin the first time getValue is called, which happens in
     * setupRecyclerViews.
     */
    private final Lazy<ImageLoader> imageLoader = KoinJavaComponent.inject(ImageLoader.class);
    /**
     * Full unfiltered result of the last successful load; refreshList always filters from this
     * copy, so clearing a filter needs no reload.
     */
    private final List<BrandFood> allFoods = new ArrayList<>();

    /**
     * Set by the long-press, by exitSelectionMode and by onSearchTextChanged.
     */
    private int viewState = STATE_NORMAL;
    /**
     * Applied range bounds, inclusive on both ends. They only change on dialog confirm or clear,
     * or when a load resets them to 0..upperBound.
     */
    private int maxFilter = 0;
    private int minFilter = 0;
    /**
     * Ceiling of the largest plan value among loaded foods, never below 2; it is also the seek bar
     * maximum.
     */
    private int upperBound;
    /**
     * Non-null only between onResume and onPause.
     */
    private Disposable searchSubscription;
    /**
     * Pseudo category that carries the working range and its label. When it is among the adapter's
     * selected chips, matchesFilter also applies the range.
     */
    private Restaurant filterRestaurant;
    /**
     * Stays null until the first text change, which is why analytics wrap it in
     * Strings.nullToEmpty.
     */
    private String searchKeyword;

    // 上一个页面传递过来的参数
    private DateTime selectedDate;
    private DiaryEntryType mealType;
    private String source;
    private boolean fromMealPlan = false;
    /**
     * Derived from the loss plan in onUserLoaded and sent only with filter analytics.
     */
    private String unitLabel = "";
    private MealPlanData mealPlanData;

    private User user;
    /**
     * Items checked in select mode. BrandFood items are added here, and their isCheck flags must
     * stay in step with membership.
     */
    private final List<Food> selectedFoods = new ArrayList<>();
    /**
     * Both LiveData references are kept so their observers can be removed before a new user
     * emission re-subscribes.
     */
    private LiveData<Resource<List<BrandFood>>> foodsLiveData;
    private LiveData<Resource<List<Restaurant>>> categoriesLiveData;

    private final Lazy<SnackListViewModel> viewModel = FoodFragmentControl.lazyViewModel(this, SnackListViewModel.class);

    @Override
    public boolean onBackPressed2() {
        if (viewState == STATE_SELECT) {
            exitSelectionMode();

            return false;
        }

        return true;
    }

    /**
     * The bundle keys must match the ones initClick reads. The meal type is stored as its int
     * typeValue and turned back into an enum by DbConverters.toMealType.
     */
    public static SnackListFragment newInstance(@NonNull DateTime dateTime,
                                                @NonNull DiaryEntryType mealType,
                                                String source,
                                                boolean fromMealPlan,
                                                @Nullable MealPlanData mealPlanData) {
        SnackListFragment snackListFragment = new SnackListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_date", dateTime);
        bundle.putInt("trackType", mealType.typeValue());
        bundle.putBoolean("is-mealplan_add_remove", fromMealPlan);
        bundle.putString("source", source);
        bundle.putParcelable("recipe-mealplan-data", mealPlanData);
        snackListFragment.setArguments(bundle);
        return snackListFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_snack_list;
    }

    @Override
    protected void initView(View view) {
        // Only looks up views here. initClick and later methods dereference these fields, so this
        // has to run before them.
        choiceContainer = view.findViewById(R.id.cl_choice_container);
        cancelChoiceButton = view.findViewById(R.id.ib_choice_cancel);
        choiceCountText = view.findViewById(R.id.tv_choice_count);
        trackChoiceButton = view.findViewById(R.id.ib_choice_track);
        favoriteChoiceButton = view.findViewById(R.id.ib_choice_favorite);

        searchContainer = view.findViewById(R.id.rl_search_container);
        searchBackButton = view.findViewById(R.id.ib_search_back);
        searchCancelButton = view.findViewById(R.id.ib_search_cancel);
        searchEdit = view.findViewById(R.id.edit_search);
        categoryRecycler = view.findViewById(R.id.rv_snack_category);

        snackRecycler = view.findViewById(R.id.tv_snack_container);
        sortText = view.findViewById(R.id.tv_snack_sort);
        indexBar = view.findViewById(R.id.ib_indexes);
        searchEdit.setHint("Search snacks...");

        // The source field is assigned only in initClick, so the argument is read directly here,
        // with a fallback to the field when there are no arguments.
        EventBus2.dispatchAll(new PageView("Food Search",
                getArguments() != null ? getArguments().getString("source", "") : source,
                (Map) new HashMap<String, String>() {{
            put("Tab Name", "Snacks");
        }}));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initClick() {
        // Without arguments, selectedDate and mealType keep their null defaults and source keeps
        // its initial value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedDate = (DateTime) bundle.getSerializable("selected_date");
            // A missing key falls back to 0 before conversion.
            mealType = DbConverters.toMealType(bundle.getInt("trackType", 0));
            source = bundle.getString("source", "");
            fromMealPlan = bundle.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = bundle.getParcelable("recipe-mealplan-data");
        }

        // Each user emission re-runs the whole list setup in onUserLoaded.
        viewModel.getValue().getUserLiveData().observe(getViewLifecycleOwner(), this::onUserLoaded);

        ClickThrottle.throttleClicks(searchBackButton, this::onSearchBackClicked);
        ClickThrottle.throttleClicks(searchCancelButton, this::onSearchActionClicked);
        // While the index bar is touched, the letter overlay shows and the list jumps to the first
        // row for that letter. An unknown tag (-1) scrolls to the top instead.
        indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (sortText != null) {
                    sortText.setVisibility(View.VISIBLE);
                    sortText.setText(text);
                }
                int position = indexBar.getPositionByTag(text);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (sortText != null) {
                    sortText.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(this::onSearchEditorAction);
        // Must exist before any foods load, because handleFoodsResource writes its bounds.
        filterRestaurant = Restaurant.createResturantForFilter();
        ClickThrottle.throttleClicks(cancelChoiceButton, this::onCancelSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here stops debounced text events from reaching the list while the fragment is
        // paused.
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipInitialValue stops the resubscription on every resume from re-running the search on
        // text already in the box. Debouncing on the main thread delivers onSearchTextChanged
        // there after 300 ms without typing.
        searchSubscription = RxTextView.textChanges(searchEdit)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
    }

    private void onUserLoaded(User value) {
        user = value;

        // Picks the unit word: Net Carbs or Calories when the plan counts calories, otherwise
        // Bites. The same rule is repeated inline for the range labels.
        if (user.getLossPlan().isCaloriesAble()) {
            if (user.getLossPlan().isNetCarbs()) {
                unitLabel = "Net Carbs";
            } else {
                unitLabel = "Calories";
            }
        } else {
            unitLabel = "Bites";
        }

        // The buttons are rebound on each user emission so the handlers capture the latest user.
        ClickThrottle.throttleClicks(trackChoiceButton, o -> trackSelectedFoods(value, o));
        ClickThrottle.throttleClicks(favoriteChoiceButton,
                o -> favoriteSelectedFoods(value, o));

        // Views must be set up first, because the food and category results handled next write
        // into foodAdapter and categoryAdapter.
        setupRecyclerViews(value);
        observeFavoriteFoods(value);
        observeRecentFoods(value);
    }

    private void setupRecyclerViews(User value) {
        // 食物列表
        layoutManager = new LinearLayoutManager(context);
        snackRecycler.setLayoutManager(layoutManager);
        while (snackRecycler.getItemDecorationCount() > 0) {
            snackRecycler.removeItemDecorationAt(0);
        }
        snackRecycler.clearOnScrollListeners();
        suspensionDecoration = new SuspensionDecoration(context);
        snackRecycler.addItemDecoration(suspensionDecoration);
        snackRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // 食物适配器
        foodAdapter = new BeerListAdapter(context,
                imageLoader.getValue(),
                value);
        foodAdapter.setOnItemClickListener((view, position) -> onFoodItemClick(value, view, position));
        foodAdapter.setOnItemLongClickListener(this::onFoodItemLongClick);

        snackRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the keyboard as soon as the user drags or flings the list.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });

        snackRecycler.setAdapter(foodAdapter);

        // 餐厅分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        categoryAdapter = new SnackCategoryAdapter(context);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        categoryRecycler.setAdapter(categoryAdapter);
    }

    private void handleCategoriesResource(Resource<List<Restaurant>> resource) {
        // Only SUCCESS is handled, so loading and error states of categories leave the strip
        // unchanged. An empty or null list hides the strip, and nothing here makes it visible
        // again.
        switch (resource.status) {
            case SUCCESS:
                List<Restaurant> restaurants = resource.data;
                if (restaurants == null || restaurants.size() <= 0) {
                    categoryRecycler.setVisibility(View.GONE);
                } else {
                    categoryAdapter.updateDataList(restaurants);
                }
                break;
        }
    }

    private void observeFavoriteFoods(User value) {
        // Removes the previous observer so a repeated user emission leaves only one subscriber.
        if (foodsLiveData != null) {
            foodsLiveData.removeObservers(getViewLifecycleOwner());
        }
        foodsLiveData = viewModel.getValue().getBrandFoodsWithParent(value.getId(), "snack", "-1");
        foodsLiveData.observe(getViewLifecycleOwner(), resource -> handleFoodsResource(value, resource));
    }

    private void observeRecentFoods(User value) {
        // Same replacement pattern as for foods, applied to the snack category list.
        if (categoriesLiveData != null) {
            categoriesLiveData.removeObservers(getViewLifecycleOwner());
        }
        categoriesLiveData = viewModel.getValue().getRestaurants(value.getId(), "snack");
        categoriesLiveData.observe(getViewLifecycleOwner(), this::handleCategoriesResource);
    }

    private void handleFoodsResource(@NonNull User user, @NonNull Resource<List<BrandFood>> resource) {
        // LOADING shows a tip dialog with the loading text. ERROR replaces it with the server
        // message, or an empty one when the message is null.
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.text_loading));
                break;
            case ERROR:
                dismissTipDialog();
                showTipDialog(3, resource.message == null ? "" : resource.message);
                break;
            case SUCCESS:
                // A null payload is treated as an empty list, so the list clears instead of
                // keeping stale rows.
                List<BrandFood> brandFoods = resource.data == null ? Collections.emptyList() : resource.data;
                allFoods.clear();
                allFoods.addAll(brandFoods);
                // 计算食物数据的上界
                double maxValue = 0.d;
                for (BrandFood brandFood : allFoods) {
                    double netValue = FoodExtKt.getPlanValue(brandFood, user.getLossPlan());
                    if (maxValue < netValue) {
                        maxValue = netValue;
                    }
                }
                // Example: plan values 0.4 and 1.7 give max 1.7, raised to 2, so upperBound is 2.
                // Values 3.2 and 12.6 give max 12.6, which Math.ceil turns into 13.
                if (maxValue <= 2.d) {
                    maxValue = 2.d;
                }

                maxValue = Math.ceil(maxValue);
                upperBound = (int) maxValue;
                // Every successful load resets the range to the full 0..upperBound, dropping any
                // range the user applied earlier.
                this.maxFilter = this.upperBound;
                this.minFilter = 0;
                filterRestaurant.setMaxFilter(upperBound);
                filterRestaurant.setMinFilter(0);

                refreshList();
                dismissTipDialog();
                break;
        }
    }

    private void onSearchBackClicked(Object o) {
        // Acts only in search or select state. In normal state the button shows a search icon and
        // does nothing.
        if (viewState != STATE_NORMAL) {
            searchEdit.clearFocus();
            hideKeyboard();
            u0();
        }
    }

    private void onSearchActionClicked(Object o) {
        // The same button opens the range filter in normal state and clears the text otherwise.
        // Clearing fires the text watcher, which returns the state to normal after the debounce.
        if (viewState == STATE_NORMAL) {
            showFilterDialog();
        } else {
            searchEdit.setText("");
        }
    }

    private void onCategoryClick(View view, int position) {
        // foodAdapter holds the filtered list, so chip taps are ignored whenever the current
        // filters leave no rows.
        if (foodAdapter.getItemCount() > 0) {
            Restaurant restaurant = categoryAdapter.getItem(position);
            categoryAdapter.toggleRestaurant(restaurant);
            refreshList();

        }
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after the keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            QMUIKeyboardHelper.hideKeyboard(searchEdit);
        }

        return false;
    }

    private void onCancelSelection(Object o) {
        exitSelectionMode();
    }

    private void onFoodItemClick(User value, View view, int position) {

        BrandFood brandFood = foodAdapter.getItem(position);

        // In select mode a tap toggles the item. Membership in selectedFoods follows the flag, and
        // the counter text is rebuilt from the list size.
        if (viewState == STATE_SELECT) {
            brandFood.isCheck = !brandFood.isCheck;
            if (brandFood.isCheck) {
                selectedFoods.add(brandFood);
            } else {
                selectedFoods.remove(brandFood);
            }
            foodAdapter.notifyDataSetChanged();
            choiceCountText.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));
        } else {
            // 埋点
            EventBus2.dispatchAll(new AddFoodSearchTapped(
                    Strings.nullToEmpty(searchKeyword),
                    mealType.toMealString(),
                    "Snacks",
                    source));

            // 打开食物详情页面
            y0(TrackFoodFragment.newInstance(brandFood,
                    selectedDate,
                    mealType,
                    source,
                    fromMealPlan,
                    mealPlanData,
                    "Snacks"));
        }
    }

    /**
     * Long-press only enters select mode; while already selecting it is ignored. The isCheck guard
     * keeps an already-checked item from being added twice.
     */
    private void onFoodItemLongClick(View view, int position) {
        if (viewState != STATE_SELECT) {
            BrandFood brandFood = foodAdapter.getItem(position);
            if (!brandFood.isCheck) {
                selectedFoods.add(brandFood);
            }
            brandFood.isCheck = true;
            choiceCountText.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));
            QMUIKeyboardHelper.hideKeyboard(searchEdit);
            // Must run before viewState becomes SELECT, since showChoiceContainer returns early
            // when the state is already SELECT.
            showChoiceContainer();
            viewState = STATE_SELECT;
        }
    }

    private void favoriteSelectedFoods(@NonNull User user, Object unused) {
        // Marks each selected food as a favourite owned by this user and not yet synced, then
        // saves the batch. The result is observed against the fragment lifecycle rather than the
        // view lifecycle.
        if (selectedFoods.size() > 0) {
            for (Food food : selectedFoods
            ) {
                food.isSynced = false;
                food.isFavorite = true;
                food.userId = user.getId();
            }
            viewModel.getValue().saveFoods(selectedFoods).observe(this,
                    this::onFavoriteSuccess);
        }
    }

    private void trackSelectedFoods(@NonNull User user, Object unused) {
        // Builds one tracker item per selected food for the chosen date and user, overriding its
        // tracker type with this screen's meal type, then saves items and foods together.
        if (selectedFoods.size() > 0) {
            List<TrackerItem> trackerItemList = new ArrayList<>();
            for (Food food : selectedFoods) {
                TrackerItem trackerItem = TrackerItem.createTrackerItemForFood(selectedDate, user, food);
                trackerItem.trackerType = mealType;
                trackerItemList.add(trackerItem);
            }
            viewModel.getValue().saveTrackerItems(trackerItemList, selectedFoods)
                    .observe(this, this::onTrackSuccess);
        }
    }

    /**
     * Reacts to any emission, whatever the Boolean value.
     */
    private void onFavoriteSuccess(Boolean success) {
        showToastResource(R.string.text_favorited);
        exitSelectionMode();
    }

    private void onTrackSuccess(Unit success) {
        showToastResource(R.string.added);
        exitSelectionMode();
    }

    private void onSearchTextChanged(CharSequence charSequence) {
        // Empty text means normal state, anything else means search. Icons and the filtered list
        // both follow from that.
        if (TextUtils.isEmpty(charSequence)) {
            this.viewState = STATE_NORMAL;
        } else {
            this.viewState = STATE_SEARCH;
        }

        updateSearchIcons();
        setSearchKeyword(charSequence.toString());
    }

    private void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        refreshList();
    }

    private void onFilterConfirm(QMUIDialog dialog, Object o) {
        int max = filterRestaurant.getMaxFilter();
        int min = filterRestaurant.getMinFilter();
        // A range equal to the applied one changes nothing. Otherwise, the full range
        // 0..upperBound deselects the range chip and any narrower range selects it, so
        // matchesFilter only applies a range that actually excludes values.
        if (max != maxFilter || min != minFilter) {
            maxFilter = max;
            minFilter = min;
            if (maxFilter == upperBound && minFilter == 0) {
                categoryAdapter.deselectRestaurant(filterRestaurant);
            } else {
                categoryAdapter.selectRestaurant(filterRestaurant);
            }

            refreshList();
        }

        // Analytics are sent on every confirm, even when the range did not change.
        trackFilterAnalytics();

        dialog.dismiss();
    }

    private void onFilterClear(QMUIDialog dialog, Object o) {
        // Resets to the full range and drops the range chip, skipping the refresh when nothing was
        // narrowed.
        if (minFilter != 0 || maxFilter != upperBound) {
            minFilter = 0;
            maxFilter = upperBound;
            categoryAdapter.deselectRestaurant(filterRestaurant);
            refreshList();
        }

        dialog.dismiss();
    }

    private void onRangeChanged(TextView textView,
                                RangeSeekBar seekBar,
                                float min,
                                float max) {

        // Rounds outward so the chosen range never loses a boundary value. Example: a drag to
        // 2.4..7.2 stores 2..8 and labels it "2 - 8 Calories". Only filterRestaurant changes here;
        // the applied bounds wait for confirm.
        filterRestaurant.setMaxFilter((int) Math.ceil(max));
        filterRestaurant.setMinFilter((int) Math.floor(min));

        if (filterRestaurant.getMaxFilter() == upperBound && filterRestaurant.getMinFilter() == 0) {
            filterRestaurant.setName(String.format(Locale.getDefault(),
                    "Any %s",
                    user.getLossPlan().isCaloriesAble() ?
                            (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") :
                            "Bites"));
        } else {
            filterRestaurant.setName(String.format(Locale.getDefault(),
                    "%d - %d %s",
                    filterRestaurant.getMinFilter(),
                    filterRestaurant.getMaxFilter(),
                    user.getLossPlan().isCaloriesAble() ?
                            (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") :
                            "Bites"));
        }

        textView.setText(filterRestaurant.getName());
    }

    private void exitSelectionMode() {
        // Restores the search bar and puts the state back to normal or search depending on the
        // current text. Then every checked flag is cleared and the selection list emptied, so a
        // later long-press starts fresh.
        choiceContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            viewState = STATE_NORMAL;
        } else {
            viewState = STATE_SEARCH;
        }
        for (Food food : selectedFoods
        ) {
            food.isCheck = false;
        }
        selectedFoods.clear();
        foodAdapter.setShowCheckbox(false);
        foodAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
        // Preconditions are foodAdapter, user and mealType, all set only after the user has
        // loaded.
        List<BrandFood> result = new ArrayList<>();
        for (BrandFood brandFood : allFoods) {
            if (matchesFilter(brandFood)) {
                result.add(brandFood);
            }
        }
        foodAdapter.updateDataList(result);
        // Index letters and sticky headers are rebuilt from the filtered rows, but only when
        // something has been loaded.
        if (allFoods.size() > 0) {
            suspensionDecoration.setDataFromBrandFood(result);
            indexBar.setSourceDataFromBrandFood(result).requestLayout();
        }
        // A search event is sent on every refresh, including chip toggles, range changes and
        // reloads, not only on typing.
        EventBus2.dispatchAll(new AddFoodSearch(
                Strings.nullToEmpty(searchKeyword),
                mealType.toMealString(),
                "Snacks",
                source)
        );
    }

    private boolean matchesFilter(BrandFood brandFood) {
        // 过滤餐厅
        boolean matchRestaurant = !categoryAdapter.hasValidSelection()
                || categoryAdapter.containsSelectedId(brandFood.categoryId);
        // 匹配关键字
        boolean matches = matchRestaurant && (TextUtils.isEmpty(searchKeyword)
                || !TextUtils.isEmpty(brandFood.name)
                && brandFood.name.toLowerCase().contains(searchKeyword.toLowerCase()));

        double foodValue = FoodExtKt.getPlanValue(brandFood, user.getLossPlan());
        // 数据过滤
        if (matches && categoryAdapter.containsRestaurant(filterRestaurant)) {
            matches = foodValue >= minFilter && foodValue <= maxFilter;
        }

        return matches;
    }

    private void showFilterDialog() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_filter_range);
        // Reloads the working range from the applied bounds on every open, so a drag that was
        // never confirmed is discarded.
        filterRestaurant.setMaxFilter(maxFilter);
        filterRestaurant.setMinFilter(minFilter);
        final QMUIDialog dialog = builder.setTitle("Filter menu").create();

        RangeSeekBar seekBar = dialog.findViewById(R.id.rsb_filter);
        TextView textView = dialog.findViewById(R.id.tv_range);

        // The seek bar spans 0..upperBound and starts at the applied range. The label below is
        // built with the same rule as onRangeChanged.
        seekBar.setRules(0.f, upperBound);
        seekBar.setValue(minFilter, maxFilter);
        Button clearButton = dialog.findViewById(R.id.btn_filter_clear);
        Button trackButton = dialog.findViewById(R.id.btn_filter_track);

        ClickThrottle.throttleClicks(trackButton, v -> onFilterConfirm(dialog, v));
        ClickThrottle.throttleClicks(clearButton, v -> onFilterClear(dialog, v));

        if (filterRestaurant.getMaxFilter() == upperBound && filterRestaurant.getMinFilter() == 0) {
            filterRestaurant.setName(String.format(Locale.getDefault(),
                    "Any %s",
                    user.getLossPlan().isCaloriesAble() ?
                            (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") :
                            "Bites"));
        } else {
            filterRestaurant.setName(String.format(Locale.getDefault(),
                    "%d - %d %s",
                    filterRestaurant.getMinFilter(),
                    filterRestaurant.getMaxFilter(),
                    user.getLossPlan().isCaloriesAble() ?
                            (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") :
                            "Bites"));
        }

        textView.setText(filterRestaurant.getName());

        seekBar.setOnRangeChangedListener((view, min, max) -> onRangeChanged(textView, view, min, max));
        dialog.show();
    }

    private void trackFilterAnalytics() {
        List<String> categories = new ArrayList<>();

        // Category names come from the checked chips. Lists.transform returns a lazy view over the
        // selected list.
        if (categoryAdapter.hasValidSelection()) {
            List<Restaurant> selected = categoryAdapter.getCheckedRestaurants();

            categories = Lists.transform(selected, new Function<Restaurant, String>() {
                @Nullable
                @Override
                public String apply(@Nullable Restaurant input) {
                    return input != null ? input.getName() : null;
                }
            });
        }

        // The range fields are sent only when the range is narrowed. Example: with upperBound 13,
        // a range of 0..13 sends three empty strings, while 2..8 sends "2", "8" and unitLabel.
        boolean btwDifferent = !(minFilter == 0 && maxFilter == upperBound);
        String from = btwDifferent ? minFilter + "" : "";
        String to = btwDifferent ? maxFilter + "" : "";
        String unit = btwDifferent ? unitLabel : "";

        EventBus2.dispatchAll(new AddFoodFilter(
                Strings.nullToEmpty(searchEdit.getText().toString()),
                mealType.toMealString(),
                "Snacks",
                Strings.nullToEmpty(source),
                from,
                to,
                unit,
                categories
        ));
    }

    private void showChoiceContainer() {
        // The guard keeps a repeated call from re-running the fade and checkbox refresh.
        if (viewState == STATE_SELECT) {
            return;
        }

        choiceContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        // Fades the selection bar in to full opacity over 500 ms while the search bar is hidden.
        choiceContainer.animate()
                .alphaBy(0.f)
                .alpha(1.f)
                .setDuration(500);

        foodAdapter.setShowCheckbox(true);
        foodAdapter.notifyDataSetChanged();
    }

    private void updateSearchIcons() {
        // In normal state the two buttons show search and filter icons; in every other state they
        // show back and close.
        if (viewState == STATE_NORMAL) {
            searchBackButton.setImageResource(R.drawable.ic_search_black);
            searchCancelButton.setImageResource(R.drawable.ic_search_filter);
        } else {
            searchBackButton.setImageResource(R.drawable.ic_back_black);
            searchCancelButton.setImageResource(R.drawable.ic_close_black);
        }
    }
}
