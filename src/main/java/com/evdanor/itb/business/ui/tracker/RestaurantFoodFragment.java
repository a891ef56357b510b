/*
 * Shows one restaurant's menu as foods grouped under category headers, with text search, a
 * calorie-style range filter and a multi-select mode for adding foods to the diary or to
 * favorites. Arguments built by newInstance are read in initClick, and each user emission from the
 * view model then builds both lists and binds the user-dependent buttons in initData. The
 * restaurant data arrives as a LiveData map from category to foods; refreshFoodList rebuilds the
 * visible list from that map, the search keyword, the selected categories and the current min/max
 * range. The int field mode (browse, search or select) is shared by the click handlers and decides
 * whether a tap opens the food or toggles its selection, and what the two search-bar buttons show
 * and do.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.brand.RestaurantCategoryAdapter;
import com.evdanor.itb.business.adapter.brand.RestaurantFoodAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.RestaurantFoodViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.RangeSeekBar;
import com.evdanor.itb.widget.decoration.RestaurantDecoration;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import app.analytics2.AddFoodFilter;
import app.analytics2.AddFoodSearch;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;
import app.analytics2.PageView;
import app.profile.BackInterceptFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.Unit;

public class RestaurantFoodFragment extends BaseFragment implements BackInterceptFragment {
    /**
     * Resolved lazily and read through getValue() at each use, so every call shares one view model
     * instance.
     */
    private final Lazy<RestaurantFoodViewModel> viewModel = FoodFragmentControl.lazyViewModel(this, RestaurantFoodViewModel.class);
    /**
     * Holds the foods whose isCheck is true while in select mode; exitSelectionMode clears both
     * the flags and this list.
     */
    private final List<Food> selectedFoods = new ArrayList<>();

    private View choiceContainer, searchContainer, emptySearchLayout;
    private ImageButton choiceCancelButton, choiceTrackButton, choiceFavoriteButton, searchBackButton, searchCancelButton;
    private TextView choiceCountText;
    private EditText searchEditText;
    private RecyclerView foodRecyclerView, categoryRecyclerView;
    private Button newSearchButton;
    private RestaurantDecoration restaurantDecoration;

    private RestaurantFoodAdapter foodAdapter;
    private RestaurantCategoryAdapter categoryAdapter;
    /**
     * Category-to-foods map from the last SUCCESS result; refreshFoodList looks up every listed
     * category in it.
     */
    private Map<BrandFood, List<BrandFood>> foodsByCategory;
    private Disposable searchSubscription;
    private LiveData<Resource<Map<BrandFood, List<BrandFood>>>> restaurantFoodsLiveData;
    private String parentId;
    private String restaurantName;
    private String searchKeyword;
    /**
     * Pseudo-category that stands for the active range filter: it sits in the category adapter
     * only while a non-full range is applied, and its min/max fields also hold the pending values
     * while the filter dialog is open.
     */
    private BrandFood filterFood;
    /**
     * Ceiling of the highest plan value among all loaded foods, never below 2; the full range
     * 0..maxFilterLimit means "no filter".
     */
    private int maxFilterLimit;
    private boolean isMealPlanAddRemove;
    private MealPlanData mealPlanData;

    protected DateTime selectedDate;
    protected DiaryEntryType trackType;
    private String source;

    /**
     * The three modes are distinct values compared with ==, not tested as bit flags.
     */
    private final int STATE_BROWSE = 0b0001;
    private final int STATE_SEARCH = 0b0010;
    private final int STATE_SELECT = 0b0011;
    private int mode = STATE_BROWSE;
    private int currentMaxFilter = 0;
    private int currentMinFilter = 0;
    private String filterUnitLabel = "";

    public RestaurantFoodFragment() {
    }

    /**
     * The bundle keys written here must match the ones initClick reads back.
     */
    public static RestaurantFoodFragment newInstance(String parentId, String restaurantName, DateTime date, DiaryEntryType trackType, String source, boolean isMealReciPlanAddRemove, MealPlanData mealPlanData) {
        RestaurantFoodFragment fragment = new RestaurantFoodFragment();
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        args.putString("restaurantName", restaurantName);
        args.putSerializable("selected_date", date);
        // The diary entry type is stored as its int value and turned back into a type with
        // DbConverters.toMealType in initClick.
        args.putInt("trackType", trackType.typeValue());
        args.putBoolean("is-mealplan_add_remove", isMealReciPlanAddRemove);
        args.putString("source", source);
        args.putParcelable("recipe-mealplan-data", mealPlanData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * BaseFragment override methods
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_restaurant;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initClick() {
        // Get arguments
        Bundle args = getArguments();
        // Without arguments the fields stay null; trackType and selectedDate are later used
        // without a null check.
        if (args != null) {
            parentId = args.getString("parentId");
            restaurantName = args.getString("restaurantName");
            selectedDate = (DateTime) args.getSerializable("selected_date");
            trackType = DbConverters.toMealType(args.getInt("trackType", 0));
            source = args.getString("source","");
            isMealPlanAddRemove = args.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = args.getParcelable("recipe-mealplan-data");
        }

        EventBus2.dispatchAll(new PageView("Food Search", source, (Map) new HashMap<String, String>() {{
            put("Tab Name", "Restaurant");
        }}));

        // Each user emission reruns initData, which rebuilds the adapters and re-subscribes to the
        // restaurant foods for that user.
        viewModel.getValue().getUserLiveData().observe(getViewLifecycleOwner(), this::initData);

        // Search mode exit
        ClickThrottle.throttleClicks(searchBackButton, this::onSearchCleared);

        // The keyboard search button
        searchEditText.setOnEditorActionListener(this::onSearchEditorAction);

        // Filter
        filterFood = BrandFood.createBrandFoodForFilter();

        // Exit multiple choice
        ClickThrottle.throttleClicks(choiceCancelButton, this::onExitSelectMode);

        // Resets any range filter and empties the search box.
        newSearchButton.setOnClickListener(this::onSearchClearClick);
    }

    @Override
    protected void initView(View rootView) {
        choiceContainer = rootView.findViewById(R.id.cl_choice_container);
        choiceCancelButton = rootView.findViewById(R.id.ib_choice_cancel);
        choiceCountText = rootView.findViewById(R.id.tv_choice_count);
        choiceTrackButton = rootView.findViewById(R.id.ib_choice_track);
        choiceFavoriteButton = rootView.findViewById(R.id.ib_choice_favorite);
        searchContainer = rootView.findViewById(R.id.rl_search_container);
        searchBackButton = rootView.findViewById(R.id.ib_search_back);
        searchCancelButton = rootView.findViewById(R.id.ib_search_cancel);
        searchEditText = rootView.findViewById(R.id.edit_search);
        categoryRecyclerView = rootView.findViewById(R.id.rv_restaurant_category);
        foodRecyclerView = rootView.findViewById(R.id.tv_restaurant_container);
        emptySearchLayout = rootView.findViewById(R.id.layout_search_empty);
        newSearchButton = rootView.findViewById(R.id.btn_new_search);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onResume so the text subscription only lives while the fragment is resumed.
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // skipInitialValue keeps a resume from re-running the search on the text already present;
        // the 300 ms debounce on the main thread means typing "pizza" triggers one refresh after
        // the user stops rather than five.
        searchSubscription = RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
    }

    @Override
    public boolean onBackPressed2() {
        // In select mode the back press only leaves selection; the false/true result is then
        // handed back through BackInterceptFragment.
        if (mode == STATE_SELECT) {
            exitSelectionMode();
            return false;
        }
        return true;
    }

    /**
     * Init views
     */
    private void initData(User user) {
        // The unit label follows the user's loss plan: "Net Carbs" or "Calories" when calories are
        // enabled, otherwise "Bites"; trackFilterAnalytics reports it.
        String filterText = "Bites";
        if (user.getLossPlan().isCaloriesAble()) {
            filterText = user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories";
        }
        filterUnitLabel = filterText;

        // Data list of recycleView
        setupRecyclerViews(user);

        // Get food list
        observeRestaurantFoods(user);

        // Add to diary
        ClickThrottle.throttleClicks(choiceTrackButton, o -> saveTrackerItems(user));

        // Add to favorites
        ClickThrottle.throttleClicks(choiceFavoriteButton, o -> saveFavorites(user));

        // Open the filter, or clear the search
        ClickThrottle.throttleClicks(searchCancelButton, o -> onFilterClicked(user));
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only hides the keyboard; false is returned in both branches, so the action is reported
        // as not consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hide the soft keyboard
            QMUIKeyboardHelper.hideKeyboard(searchEditText);
            return false;
        }
        return false;
    }

    private void onSearchTextChanged(CharSequence text) throws Exception {
        // Empty text returns to browse mode, any other text switches to search mode, and the
        // keyword then refreshes the list.
        if (TextUtils.isEmpty(text)) {
            mode = STATE_BROWSE;
        } else {
            mode = STATE_SEARCH;
        }

        updateSearchIcons();

        setSearchKeyword(text.toString());
    }

    private void onSearchCleared(Object o) throws Exception {
        // Does nothing in browse mode, where the left button is a plain search icon.
        if (mode != STATE_BROWSE) {
            searchEditText.clearFocus();
            hideKeyboard();
            u0();
        }
    }

    private void onSearchClearClick(View v) {
        // Clears a non-full range before clearing the text, so the "new search" button from the
        // empty view shows the whole menu again.
        if (currentMinFilter != 0 || currentMaxFilter != maxFilterLimit) {
            currentMinFilter = 0;
            currentMaxFilter = maxFilterLimit;
            categoryAdapter.removeFood(filterFood);
        }

        searchEditText.setText("");
    }

    private void onCategoryClick(View v, int position) {
        BrandFood category = categoryAdapter.getItem(position);
        // Toggles the category's selection in the adapter, then the list is rebuilt from the new
        // selection.
        categoryAdapter.toggleFood(category);

        refreshFoodList();
    }

    private void onItemClick(User user, View v, int position) {
        Food food = foodAdapter.getItem(position);

        // In select mode a tap toggles the food and keeps selectedFoods in step with its isCheck
        // flag; otherwise it logs the tap and opens the food.
        if (mode == STATE_SELECT) {
            food.isCheck = !food.isCheck;

            if (food.isCheck) {
                selectedFoods.add(food);
            } else {
                selectedFoods.remove(food);
            }

            //  选中的item checkbox选中状态更新
            foodAdapter.notifyDataSetChanged();

            choiceCountText.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));
        } else {
            // 内部搜索埋点
            String searchCategory = "";

            // With valid category selection the names are sent as a bracketed list, e.g. "Burgers"
            // and "Sides" become "[Burgers, Sides]"; null names are skipped by the Joiner.
            if (categoryAdapter.isSelectionValid()) {
                List<String> l = Lists.transform(categoryAdapter.getSortedSelectedFoods(), new Function<BrandFood, String>() {
                    @Override
                    public String apply(BrandFood input) {
                        return input != null ? input.name : null;
                    }
                });

                searchCategory = "[" + Joiner.on(", ").skipNulls().join(l) + "]";
            }

            AddFoodSearchTapped event = new AddFoodSearchTapped(
                    Strings.nullToEmpty(searchEditText.getText().toString()),
                    trackType.toMealString(),
                    "Restaurant",
                    source);
            EventBus2.dispatchAll(event);

            // 实际跳转到 track food
            y0(TrackFoodFragment.newInstance(
                    food,
                    selectedDate,
                    trackType,
                    source,
                    parentId,
                    restaurantName,
                    searchCategory,
                    isMealPlanAddRemove,
                    mealPlanData,
                    "Restaurant"
            ));
        }
    }

    private void onItemLongClick(View v, int position) {
        // A long press only starts selection; while already selecting it is ignored.
        if (mode == STATE_SELECT) {
            return;
        }

        final Food food = foodAdapter.getItem(position);

        // The check avoids adding the same food twice if its flag was already set.
        if (!food.isCheck) {
            selectedFoods.add(food);
        }
        food.isCheck = true;

        choiceCountText.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));

        QMUIKeyboardHelper.hideKeyboard(searchEditText);

        // showFoodList returns early in select mode, so mode must be switched only after it runs.
        showFoodList();

        mode = STATE_SELECT;
    }

    private void observeRestaurantFoods(User user) {
        // Drops the observer from an earlier user emission so one result is not handled by two
        // observers.
        if (restaurantFoodsLiveData != null) {
            restaurantFoodsLiveData.removeObservers(getViewLifecycleOwner());
        }
        restaurantFoodsLiveData = viewModel.getValue().getRestaurantFoodsWithParent(user.getId(), "restaurant", parentId);
        restaurantFoodsLiveData.observe(getViewLifecycleOwner(), resource -> handleFoodsResource(user, resource));
    }

    private void handleFoodsResource(User user, Resource<Map<BrandFood, List<BrandFood>>> resource) {
        // LOADING shows a loading tip, SUCCESS fills both lists and resets the range, ERROR swaps
        // the tip for the message or an empty string.
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.loading));
                break;
            case SUCCESS:
                // A null payload is treated as an empty menu, so the code below can iterate
                // without null checks.
                foodsByCategory = (resource.data == null ? Collections.<BrandFood, List<BrandFood>>emptyMap() : resource.data);

                // Set category data
                List<BrandFood> categories = new ArrayList<>(foodsByCategory.keySet());
                categoryAdapter.updateDataList(categories);

                // Scans every food for the largest plan value, which becomes the top of the range
                // slider.
                double maxCalories = 0f;
                for (BrandFood category : categories) {
                    List<BrandFood> categoryFoods = foodsByCategory.get(category);
                    for (BrandFood food : categoryFoods) {
                        double calories = FoodExtKt.getPlanValue(food, user.getLossPlan());
                        if (maxCalories < calories) {
                            maxCalories = calories;
                        }
                    }
                }

                // Keeps the range at least 0..2; foods with values 0.4 and 1.2 still give a limit
                // of 2.
                if (maxCalories <= 2) {
                    maxCalories = 2;
                }

                // Rounds up so the top food stays inside the range, e.g. a maximum of 347.4 gives
                // a limit of 348; a new load also resets any applied range to the full span.
                maxFilterLimit = (int) Math.ceil(maxCalories);
                currentMaxFilter = maxFilterLimit;
                currentMinFilter = 0;
                filterFood.maxFilter = maxFilterLimit;
                filterFood.minFilter = 0;

                refreshFoodList();

                // Hide the loading tip
                dismissTipDialog();
                break;
            case ERROR:
                dismissTipDialog();

                String errorMsg = resource.message;
                showTipDialog(3, errorMsg != null ? errorMsg : "");
                break;
        }
    }

    /**
     * Rebuilds the food list from the selected categories in sorted order, or from every category
     * when the adapter reports no valid selection.
     */
    private void refreshFoodList() {
        List<BrandFood> categories;
        if (categoryAdapter.isSelectionValid()) {
            categories = categoryAdapter.getSortedSelectedFoods();
        } else {
            categories = categoryAdapter.getmData();
        }

        List<BrandFood> filteredFoodList = new ArrayList<>();
        for (BrandFood category : categories) {
            // Compared by identity because the filter pseudo-category has no entry in
            // foodsByCategory.
            if (category == filterFood) {
                continue;
            }

            List<BrandFood> categoryFoods = foodsByCategory.get(category);

            for (BrandFood food : categoryFoods) {
                if (matchesFilter(food)) {
                    filteredFoodList.add(food);
                }
            }
        }

        // The decoration receives the same categories so its sticky headers line up with the foods
        // in this list.
        restaurantDecoration.setDatasFromBrandFood(categories, filteredFoodList);
        foodAdapter.updateDataList(filteredFoodList);

        // The empty view appears whenever search and range together leave no food.
        emptySearchLayout.setVisibility(filteredFoodList.isEmpty() ? View.VISIBLE : View.GONE);

        // Each rebuild is also reported as a search event carrying the current keyword, or "" when
        // there is none.
        User user = viewModel.getValue().getCurrentUser();
        if (user != null) {
            String template1 = "Restaurant";
            EventBus2.dispatchAll(new AddFoodSearch(Strings.nullToEmpty(searchKeyword), trackType.toMealString(), template1, source));
        }
    }

    /**
     * Compares names with every non-alphanumeric character removed and lower-cased, so the keyword
     * "Big-Mac" matches "Big Mac" since both become "bigmac"; an empty keyword matches every food.
     */
    private boolean matchesFilter(BrandFood food) {
        boolean matches = TextUtils.isEmpty(searchKeyword) ||
                (!TextUtils.isEmpty(food.name) && food.name.replaceAll("[^a-zA-Z0-9]", "")
                        .toLowerCase()
                        .contains(searchKeyword.replaceAll("[^a-zA-Z0-9]", "").toLowerCase()));

        User user = viewModel.getValue().getCurrentUser();
        if (user != null) {
            double calories = FoodExtKt.getPlanValue(food, user.getLossPlan());

            // The range filter only applies while it is selected as a category
            if (matches && categoryAdapter.containsFood(filterFood)) {
                matches = calories >= currentMinFilter && calories <= currentMaxFilter;
            }
        }

        return matches;
    }

    private void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
        refreshFoodList();
    }

    private void setupRecyclerViews(User user) {
        // Init food Recycler View
        LinearLayoutManager layoutM = new LinearLayoutManager(context);

        foodRecyclerView.setLayoutManager(layoutM);

        // initData may run again for a new user emission, so old decorations and scroll listeners
        // are removed first to keep them from stacking.
        while (foodRecyclerView.getItemDecorationCount() > 0) {
            foodRecyclerView.removeItemDecorationAt(0);
        }
        foodRecyclerView.clearOnScrollListeners();

        // 分组标题悬停
        restaurantDecoration = new RestaurantDecoration(context);
        foodRecyclerView.addItemDecoration(restaurantDecoration);
        // 普通item 分割线
        foodRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        foodAdapter = new RestaurantFoodAdapter(context, user);
        foodAdapter.setOnItemClickListener((v, position) -> onItemClick(user, v, position));
        foodAdapter.setOnItemLongClickListener(this::onItemLongClick);
        // Any scroll that is not idle hides the keyboard.
        foodRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    RestaurantFoodFragment.this.hideKeyboard();
                }
            }
        });
        foodRecyclerView.setAdapter(foodAdapter);

        // Categories scroll horizontally, in their own layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(layoutManager);

        categoryAdapter = new RestaurantCategoryAdapter(context);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    private void onExitSelectMode(Object o) throws Exception {
        exitSelectionMode();
    }

    private void onFilterClicked(final User user) {
        // In browse mode the right button opens the range filter; in search mode it clears the
        // text, which the debounced text watcher then turns back into browse mode.
        if (mode == STATE_BROWSE) {
            showFilterDialog(user);
        } else {
            searchEditText.setText("");
        }
    }

    /**
     * Each selected food becomes a tracker item for selectedDate and trackType; the result is
     * observed with the fragment as owner and then leaves select mode.
     */
    private void saveTrackerItems(final User user) {
        if (selectedFoods.size() > 0) {
            List<TrackerItem> trackerItems = new ArrayList<>();
            for (Food food : selectedFoods) {
                TrackerItem trackerItem = TrackerItem.createTrackerItemForFood(selectedDate, user, food);
                trackerItem.trackerType = trackType;
                trackerItems.add(trackerItem);
            }

            viewModel.getValue().saveTrackerItems(trackerItems, selectedFoods).observe(this, this::onAddSuccess);
        }
    }

    private void saveFavorites(final User user) {
        if (selectedFoods.size() > 0) {
            for (Food food : selectedFoods) {
                // Marks the foods as favorites for this user and unsynced before saving them.
                food.isSynced = false;
                food.isFavorite = true;
                food.userId = user.getId();
            }

            viewModel.getValue().saveFoods(selectedFoods).observe(this, this::onFavoritedResult);
        }
    }

    private void onAddSuccess(Unit result) {
        showToastResource(R.string.added);
        exitSelectionMode();
    }

    private void onFavoritedResult(Boolean z) {
        showToastResource(R.string.text_favorited);
        exitSelectionMode();
    }

    private void showFilterDialog(User user) {
        final QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_filter_range);

        // Copies the applied range into filterFood, which then holds the pending values while the
        // slider moves.
        filterFood.maxFilter = currentMaxFilter;
        filterFood.minFilter = currentMinFilter;

        QMUIDialog dialog = builder.setTitle("Filter menu").create();

        RangeSeekBar rangeSeekBar = dialog.findViewById(R.id.rsb_filter);
        TextView rangeTextView = dialog.findViewById(R.id.tv_range);

        // The slider spans the whole loaded range and starts at the applied values.
        rangeSeekBar.setRules(0, maxFilterLimit);
        rangeSeekBar.setValue(currentMinFilter, currentMaxFilter);

        Button trackBtn = dialog.findViewById(R.id.btn_filter_track);
        Button clearBtn = dialog.findViewById(R.id.btn_filter_clear);

        ClickThrottle.throttleClicks(trackBtn, o -> {
            // Commits only a changed range, but the filter event is sent on every press of this
            // button.
            if (filterFood.maxFilter != currentMaxFilter || filterFood.minFilter != currentMinFilter) {
                currentMaxFilter = filterFood.maxFilter;
                currentMinFilter = filterFood.minFilter;

                // any
                if (currentMaxFilter == maxFilterLimit && currentMinFilter == 0) {
                    categoryAdapter.removeFood(filterFood);
                } else {
                    categoryAdapter.addFood(filterFood);
                }

                refreshFoodList();
            }

            trackFilterAnalytics();

            dialog.dismiss();
        });

        ClickThrottle.throttleClicks(clearBtn, o -> {
            // Resets to the full range and rebuilds the list only when a filter was applied; the
            // dialog closes either way.
            if (currentMinFilter != 0 || currentMaxFilter != maxFilterLimit) {
                currentMinFilter = 0;
                currentMaxFilter = maxFilterLimit;
                categoryAdapter.removeFood(filterFood);
                refreshFoodList();
            }

            dialog.dismiss();
        });

        // Labels the range "Any <unit>" at full span, else as "min - max <unit>", e.g. "100 - 400
        // Calories".
        if (filterFood.maxFilter == maxFilterLimit && filterFood.minFilter == 0) {
            filterFood.name = String.format(Locale.getDefault(), "Any %s", user.getLossPlan().isCaloriesAble() ? (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") : "Bites");
        } else {
            filterFood.name = String.format(Locale.getDefault(), "%d - %d %s", filterFood.minFilter, filterFood.maxFilter, user.getLossPlan().isCaloriesAble() ? (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") : "Bites");
        }

        rangeTextView.setText(filterFood.name);

        // Slider moves only update the pending values and label; nothing is applied until the
        // track button is pressed.
        rangeSeekBar.setOnRangeChangedListener((view, min, max) -> updateFilterRange(user, rangeTextView, view, min, max));

        dialog.show();
    }

    private void updateFilterRange(User user, TextView rangeTextView, RangeSeekBar rangeSeekBar, float min, float max) {
        // The pending range is widened to whole numbers: a slider at 12.7..99.2 becomes 12..100.
        filterFood.maxFilter = (int) Math.ceil(max);
        filterFood.minFilter = (int) Math.floor(min);

        // any
        if (filterFood.maxFilter == maxFilterLimit && filterFood.minFilter == 0) {
            filterFood.name = String.format(Locale.getDefault(), "Any %s", user.getLossPlan().isCaloriesAble() ? (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") : "Bites");
        } else {
            filterFood.name = String.format(Locale.getDefault(), "%d - %d %s", filterFood.minFilter, filterFood.maxFilter, user.getLossPlan().isCaloriesAble() ? (user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories") : "Bites");
        }

        rangeTextView.setText(filterFood.name);
    }

    private void trackFilterAnalytics() {
        List<BrandFood> categories;
        if (categoryAdapter.isSelectionValid()) {
            categories = categoryAdapter.getSortedSelectedFoods();
        } else {
            categories = categoryAdapter.getmData();
        }

        List<String> categoryNames = new ArrayList<>();
        // Category names are only sent when the adapter has a valid selection; otherwise an empty
        // list is reported.
        if (categoryAdapter.isSelectionValid()) {
            categoryNames = Lists.transform(categories, new Function<BrandFood, String>() {
                @Override
                public String apply(BrandFood input) {
                    return input != null ? input.name : null;
                }
            });
        }

        // A full 0..maxFilterLimit range counts as no filter, and the min, max and unit are then
        // sent as empty strings.
        boolean hasFilter = !(currentMinFilter == 0 && currentMaxFilter == maxFilterLimit);
        String minCaloriesStr = hasFilter ? currentMinFilter + "" : "";
        String maxCaloriesStr = hasFilter ? currentMaxFilter + "" : "";
        String rangeSubtitle = hasFilter ? filterUnitLabel : "";

        User user = viewModel.getValue().getCurrentUser();
        if (user != null) {
            AddFoodFilter event = new AddFoodFilter(
                    Strings.nullToEmpty(searchKeyword),
                    trackType.toMealString(),
                    "Restaurant",
                    Strings.nullToEmpty(source),
                    minCaloriesStr,
                    maxCaloriesStr,
                    rangeSubtitle,
                    categoryNames
            );
            EventBus2.dispatchAll(event);
        }
    }

    /**
     * View Switching
     */
    private void updateSearchIcons() {
        // Browse mode shows the search and filter icons; search mode swaps them for back and
        // close, matching what onSearchCleared and onFilterClicked do.
        if (mode == STATE_BROWSE) {
            searchBackButton.setImageResource(R.drawable.ic_search_black);
            searchCancelButton.setImageResource(R.drawable.ic_search_filter);
        } else {
            searchBackButton.setImageResource(R.drawable.ic_back_black);
            searchCancelButton.setImageResource(R.drawable.ic_close_black);
        }
    }

    private void showFoodList() {
        // Already selecting, the choice bar is already shown, so nothing is redone.
        if (mode == STATE_SELECT) return;

        choiceContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        // Fades the choice bar in over 500 ms while the search bar is hidden.
        choiceContainer.animate().alphaBy(0).alpha(1).setDuration(500);
        foodAdapter.setShowCheckbox(true);
        foodAdapter.notifyDataSetChanged();

    }

    private void exitSelectionMode() {
        choiceContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        // Returns to search mode if text remains, so the search icons still match the box.
        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
            mode = STATE_BROWSE;
        } else {
            mode = STATE_SEARCH;
        }

        // Flags are cleared before the list is emptied so no food stays checked after leaving
        // selection.
        for (Food food : selectedFoods) {
            food.isCheck = false;
        }
        selectedFoods.clear();
        foodAdapter.setShowCheckbox(false);
        foodAdapter.notifyDataSetChanged();
    }
}
