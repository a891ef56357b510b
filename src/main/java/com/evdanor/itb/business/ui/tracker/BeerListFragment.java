/*
 * Shows a searchable list of beer brand foods fetched for the current user, narrowed by a keyword
 * and an inclusive plan-value range, with a side index bar for jumping through it. Nothing is
 * built until the view model emits a user: setupWithUser then builds the list once and observes
 * the beers. Each successful load resets the range and calls refreshList, which rebuilds the shown
 * items from the full list. A debounced text watcher, live only between onResume and onPause, sets
 * the keyword and switches between normal and search mode. A long press enters choice mode, where
 * taps toggle a selection that can be saved as tracker items or as favorites.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.brand.BeerListAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.BeerListViewModel;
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
import com.evdanor.itb.widget.IndexBar;
import com.evdanor.itb.widget.RangeSeekBar;
import com.evdanor.itb.widget.decoration.SuspensionDecoration;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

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
import kotlin.Lazy;
import kotlin.Unit;
import java.util.Map;
import org.koin.java.KoinJavaComponent;

public class BeerListFragment extends BaseFragment implements BackInterceptFragment {
    protected DateTime selectedDate;
    protected DiaryEntryType mealType;
    /**
     * Normal means the search text is empty, search means it has text, and choice means items are
     * being multi-selected. The mode picks the search icons, what both search-bar buttons do, what
     * a tap on an item does and how back is handled.
     */
    private final int MODE_NORMAL = 1;
    private final int MODE_SEARCH = 2;
    private final int MODE_CHOICE = 3;

    private final Lazy<BeerListViewModel> viewModel = FoodFragmentControl.lazyViewModel(this, BeerListViewModel.class);
    private int mode = MODE_NORMAL;
    private String source;
    private MealPlanData mealPlanData;

    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;
    private BeerListAdapter adapter;
    private User user;
    /**
     * Committed range applied by matchesFilter, inclusive at both ends; each successful load
     * resets it to 0 through maxLimit.
     */
    private int upperBound = 0;
    private int lowerBound = 0;
    /**
     * Top of the slider and the value a cleared range returns to; it is set only in
     * handleFoodResource.
     */
    private int maxLimit;
    /**
     * Edited by the open filter dialog and copied into the committed bounds only by its track
     * button, so closing the dialog any other way leaves the list filter unchanged.
     */
    private int pendingUpperBound = 0;
    private int pendingLowerBound = 0;
    /**
     * Unit name sent with filter analytics; it is recomputed on every user emission.
     */
    private String unitLabel = "";
    /**
     * Full, unfiltered result of the last successful load; null until then, which makes
     * refreshList do nothing.
     */
    private List<BrandFood> foods;
    private String keyword;
    /**
     * Items picked in choice mode; each also has isCheck set to true, and exitChoiceMode clears
     * the flags and the list together.
     */
    private final List<Food> selectedFoods = new ArrayList<>();
    private boolean fromMealPlan = false;

    private View choiceContainer;
    private ImageButton cancelButton;
    private TextView choiceCountView;
    private ImageButton trackButton;
    private ImageButton favoriteButton;

    private View searchContainer;
    private ImageButton searchBackButton;
    private EditText searchEdit;
    private ImageButton searchCancelButton;

    private RecyclerView recyclerView;
    private TextView sortView;
    private IndexBar indexBar;
    private final Lazy<ImageLoader> imageLoader = KoinJavaComponent.inject(ImageLoader.class);

    /**
     * Set in onResume and disposed in onPause, so at most one watcher feeds onSearchTextChanged at
     * a time.
     */
    private Disposable searchSubscription;

    /**
     * The bundle keys must match the ones initClick reads back. The type must be non-null because
     * its typeValue() is stored and later turned back into a meal type.
     */
    public static BeerListFragment newInstance(DateTime selectedDate, DiaryEntryType type, String source, boolean isfromMealPlan, MealPlanData data) {
        BeerListFragment arguments = new BeerListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_date", selectedDate);
        bundle.putInt("trackType", type.typeValue());
        bundle.putString("source", source);
        bundle.putBoolean("is-mealplan_add_remove", isfromMealPlan);
        bundle.putParcelable("recipe-mealplan-data", data);
        arguments.setArguments(bundle);
        return arguments;
    }

    @Override
    public boolean onBackPressed2() {
        // In choice mode back only leaves choice mode and returns false; in every other mode it
        // returns true.
        if (mode == MODE_CHOICE) {
            exitChoiceMode();
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_beer_list;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initClick() {
        // The arguments set meal type, date and source; mealType is dereferenced by every
        // analytics call, so the fragment needs arguments from newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedDate = (DateTime) bundle.getSerializable("selected_date");
            // A missing trackType falls back to 0 before conversion.
            mealType = DbConverters.toMealType(bundle.getInt("trackType", 0));
            source = bundle.getString("source", "");
            fromMealPlan = bundle.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = (MealPlanData) bundle.getParcelable("recipe-mealplan-data");
        }

        // All list setup waits for this observer, because filtering reads the user's loss plan.
        viewModel.getValue().getUserLiveData().observe(getViewLifecycleOwner(), this::setupWithUser);
        // search
        ClickThrottle.throttleClicks(searchBackButton, this::onSearchFocused);
        // Both search-bar buttons change role with the mode: the left one does nothing in normal
        // mode and otherwise leaves the search, while the right one opens the range filter in
        // normal mode and otherwise clears the text.
        ClickThrottle.throttleClicks(searchCancelButton, this::onFilterClicked);
        indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (sortView != null) {
                    sortView.setVisibility(View.VISIBLE);
                    sortView.setText(text);
                }
                // A letter with no matching row returns -1, and the list then jumps to the top.
                int position = indexBar.getPositionByTag(text);
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (sortView != null) {
                    sortView.setVisibility(View.GONE);
                }
            }
        });
        // Returns false, so the key event is not consumed.
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        // choice
        ClickThrottle.throttleClicks(cancelButton, this::onCancelClicked);
    }

    @Override
    protected void initView(View view) {
        // The views found here are used by initClick and by every handler below.
        choiceContainer = view.findViewById(R.id.cl_choice_container);
        cancelButton = view.findViewById(R.id.ib_choice_cancel);
        choiceCountView = view.findViewById(R.id.tv_choice_count);
        trackButton = view.findViewById(R.id.ib_choice_track);
        favoriteButton = view.findViewById(R.id.ib_choice_favorite);

        searchContainer = view.findViewById(R.id.rl_search_container);
        searchBackButton = view.findViewById(R.id.ib_search_back);
        searchCancelButton = view.findViewById(R.id.ib_search_cancel);
        searchEdit = view.findViewById(R.id.edit_search);
        recyclerView = view.findViewById(R.id.tv_beer_container);

        sortView = view.findViewById(R.id.tv_beer_sort);
        indexBar = view.findViewById(R.id.ib_indexes);

        searchEdit.setHint(R.string.hint_search_beers);

        // analytics
        EventBus2.dispatchAll(new PageView(
                "Food Search",
                getArguments() != null ? getArguments().getString("source", "") : source,
                (Map) new HashMap<String, String>() {{
                    // Beers is the same tab name sent with the search, tap and filter events.
                    put("Tab Name", "Beers");
                }}
        ));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the watcher here stops debounced emissions from reaching the fragment while it
        // is paused.
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipInitialValue keeps resuming from re-running the filter on unchanged text. The
        // debounce sends only the last text after 300 ms of quiet, so typing "ale" quickly gives
        // one emission of "ale" rather than three.
        searchSubscription = RxTextView.textChanges(searchEdit)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);
    }

    private void showChoiceContainer() {
        // onItemLongClick calls this before it sets mode to choice; if the mode were set first,
        // this guard would return and the container would never show.
        if (mode == MODE_CHOICE) {
            return;
        }
        choiceContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        // Fades the choice bar in over 500 ms; showing checkboxes needs the full rebind that
        // follows.
        choiceContainer.animate().alphaBy(0f).alpha(1f).setDuration(500);
        adapter.setShowCheckbox(true);
        adapter.notifyDataSetChanged();
    }

    private void exitChoiceMode() {
        choiceContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        // The mode is restored from the search text, so leaving choice mode during a search stays
        // in search mode.
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            mode = MODE_NORMAL;
        } else {
            mode = MODE_SEARCH;
        }
        // The flags live on the list items themselves and must be cleared before the list is
        // emptied, or those rows would still show as checked next time.
        for (Food food : selectedFoods) {
            food.isCheck = false;
        }
        selectedFoods.clear();
        adapter.setShowCheckbox(false);
        adapter.notifyDataSetChanged();
    }

    private void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshList();
    }

    private void updateSearchIcons() {
        // Normal mode shows the search and filter icons; search and choice modes show back and
        // close.
        if (mode == MODE_NORMAL) {
            searchBackButton.setImageResource(R.drawable.ic_search_black);
            searchCancelButton.setImageResource(R.drawable.ic_search_filter);
        } else {
            searchBackButton.setImageResource(R.drawable.ic_back_black);
            searchCancelButton.setImageResource(R.drawable.ic_close_black);
        }
    }

    private boolean matchesFilter(BrandFood brandFood) {
        boolean matchKeyword = true;
        // An empty keyword matches everything. Otherwise the match is a case-insensitive substring
        // test, so "ipa" matches "Hazy IPA". A nameless item never matches a non-empty keyword.
        if (!TextUtils.isEmpty(keyword) &&
                (TextUtils.isEmpty(brandFood.name) || !brandFood.name.toLowerCase().contains(keyword.toLowerCase()))) {
            matchKeyword = false;
        }
        // Needs user to be set, which holds because foods only arrive after setupWithUser.
        double calories = FoodExtKt.getPlanValue(brandFood, user.getLossPlan());
        // Both ends are inclusive and the value is a double, so 147.3 passes an upper bound of 148
        // but fails one of 147.
        boolean matchRange = calories >= lowerBound && calories <= upperBound;
        return matchKeyword && matchRange;
    }

    private void refreshList() {
        if (foods == null) {
            return;
        }
        // Every refresh, including those caused by a new load or a range change, ends by sending
        // an AddFoodSearch event with the keyword, or an empty string when there is none.
        List<BrandFood> dataList = new ArrayList<>();
        for (BrandFood food : foods) {
            if (matchesFilter(food)) {
                dataList.add(food);
            }
        }
        // Only the filtered copy goes to the adapter; foods is left unchanged, so a later, wider
        // filter can bring items back.
        adapter.updateDataList(dataList);
        // The decoration and index bar get the filtered list, and they are left as they were when
        // the loaded list is empty.
        if (foods != null && foods.size() > 0) {
            suspensionDecoration.setDataFromBrandFood(dataList);
            indexBar.setSourceDataFromBrandFood(dataList).requestLayout();
        }
        // analytics
        EventBus2.dispatchAll(
                new AddFoodSearch(
                        Strings.nullToEmpty(keyword),
                        mealType.toMealString(),
                        "Beers",
                        source)
        );
    }

    private void showFilterDialog() {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(context);
        builder.setLayout(R.layout.dialog_filter_range);
        // Starting the pending values from the committed ones lets track compare them and skip the
        // refresh when nothing moved.
        pendingUpperBound = upperBound;
        pendingLowerBound = lowerBound;
        QMUIDialog dialog = builder
                .setTitle("Filter menu")
                .create();

        RangeSeekBar rangeSeekBar = dialog.findViewById(R.id.rsb_filter);
        TextView tvRange = dialog.findViewById(R.id.tv_range);
        // The slider spans 0 to maxLimit and opens at the committed range.
        rangeSeekBar.setRules(0, maxLimit);
        rangeSeekBar.setValue(lowerBound, upperBound);

        Button btnClear = dialog.findViewById(R.id.btn_filter_clear);
        Button btnTrack = dialog.findViewById(R.id.btn_filter_track);
        // Track commits the pending range, while clear goes straight back to the full range.
        ClickThrottle.throttleClicks(btnTrack, o -> onFilterTrackClicked(dialog, o));
        ClickThrottle.throttleClicks(btnClear, o -> onFilterClearClicked(dialog, o));

        // set range
        if (pendingUpperBound == maxLimit &&
                pendingLowerBound == 0) {
            // The full range reads as "Any" plus the unit, for example "Any Calories"; the unit is
            // Net Carbs or Calories on a calorie-able plan and Bites otherwise.
            tvRange.setText(String.format(Locale.getDefault(), "Any %s",
                    user.getLossPlan().isCaloriesAble() ?
                            user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories" :
                            "Bites"
            ));
        } else {
            tvRange.setText(String.format(Locale.getDefault(), "%d - %d %s",
                    pendingLowerBound, pendingUpperBound,
                    user.getLossPlan().isCaloriesAble() ?
                            user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories" :
                            "Bites"
            ));
        }

        // Slider moves change only the pending values and the label.
        rangeSeekBar.setOnRangeChangedListener((view, min, max) -> onRangeChanged(tvRange, view, min, max));
        dialog.show();
    }

    private void onFilterTrackClicked(QMUIDialog dialog, Object o) throws Exception {
        // The list is refreshed only when a bound actually changed, but the filter event is sent
        // every time, after the new bounds are in place.
        if (pendingUpperBound != upperBound || pendingLowerBound != lowerBound) {
            upperBound = pendingUpperBound;
            lowerBound = pendingLowerBound;
            refreshList();
        }
        trackFilterAnalytics();
        dialog.dismiss();
    }

    private void onFilterClearClicked(QMUIDialog dialog, Object o) throws Exception {
        // Clear sends no analytics, and it skips the refresh when the range is already full.
        if (lowerBound != 0 ||
                upperBound != maxLimit) {
            lowerBound = 0;
            upperBound = maxLimit;
            refreshList();
        }
        dialog.dismiss();
    }

    private void onItemClick(User user, View view, int position) {
        // The position indexes the adapter's filtered list, not foods.
        Food food = adapter.getItem(position);
        if (mode == MODE_CHOICE) {
            // A tap toggles the item in and out of the selection; dropping to zero items keeps
            // choice mode open and shows "0 Selected".
            food.isCheck = !food.isCheck;
            if (food.isCheck) {
                selectedFoods.add(food);
            } else {
                selectedFoods.remove(food);
            }
            adapter.notifyDataSetChanged();
            choiceCountView.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));
        } else {
            // Outside choice mode a tap sends the tap event with the current search text and opens
            // the tracking screen for that one item.
            EventBus2.dispatchAll(
                    new AddFoodSearchTapped(
                            Strings.nullToEmpty(searchEdit.getText().toString()),
                            mealType.toMealString(),
                            "Beers",
                            source)
            );
            // The tracking screen gets the same date, meal type, source and meal-plan context that
            // this fragment received.
            final TrackFoodFragment fragment = TrackFoodFragment.newInstance(food,
                    selectedDate, mealType, source, fromMealPlan, mealPlanData, "Beers");
            y0(fragment);
        }
    }

    private void onItemLongClick(View view, int position) {
        // A long press starts choice mode with the pressed item selected; long presses inside
        // choice mode are ignored.
        if (mode != MODE_CHOICE) {
            Food food = adapter.getItem(position);
            // The isCheck test keeps an already flagged item from being added to the list twice.
            if (!food.isCheck) {
                selectedFoods.add(food);
            }
            food.isCheck = true;
            choiceCountView.setText(String.format(Locale.getDefault(), "%d Selected", selectedFoods.size()));
            QMUIKeyboardHelper.hideKeyboard(searchEdit);
            // Hiding the keyboard first matters because showing the choice bar hides the search
            // bar.
            showChoiceContainer();
            mode = MODE_CHOICE;
        }
    }

    private void onFilterClicked(Object o) throws Exception {
        // In normal mode the right button is the filter; otherwise it clears the text, and the
        // watcher then switches the mode back to normal.
        if (mode == MODE_NORMAL) {
            showFilterDialog();
        } else {
            searchEdit.setText("");
        }
    }

    private void onSearchFocused(Object o) throws Exception {
        // Only acts outside normal mode, when the left button shows the back icon.
        if (mode != MODE_NORMAL) {
            searchEdit.clearFocus();
            hideKeyboard();
            u0();
        }
    }

    private void onCancelClicked(Object o) throws Exception {
        exitChoiceMode();
    }

    /**
     * Runs on every user emission. It stores the user that filtering and the unit labels depend
     * on, then, once per view, sets up the list and starts observing beers.
     */
    private void setupWithUser(User user) {
        // Stored on every emission, so matchesFilter and the track and favorite clicks always use
        // the latest user.
        this.user = user;

        this.unitLabel = user.getLossPlan().isCaloriesAble() ?
                user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories" : "Bites";

        // The adapter set at the end of setupList marks setup as done. Later emissions stop here,
        // and the adapter, item clicks and beer observer keep the first user they got.
        if (recyclerView.getAdapter() != null) {
            return;
        }
        setupList(user);

        // These lambdas read this.user when clicked, not the user captured at setup.
        ClickThrottle.throttleClicks(trackButton, o -> addFoodsToTracker(this.user, o));
        ClickThrottle.throttleClicks(favoriteButton, o -> markFoodsFavorite(this.user, o));
        observeBeers(user);
    }

    private void markFoodsFavorite(User user, Object o) throws Exception {
        // An empty selection does nothing.
        if (selectedFoods.size() > 0) {
            for (Food food : selectedFoods) {
                // Each item is marked unsynced and tagged with the user's id before saving;
                // onFavorited then shows a toast and leaves choice mode.
                food.isSynced = false;
                food.isFavorite = true;
                food.userId = user.getId();
            }
            viewModel.getValue().saveFoods(selectedFoods)
                    .observe(this, this::onFavorited);
        }
    }

    private void addFoodsToTracker(User user, Object o) throws Exception {
        // An empty selection does nothing; otherwise one tracker item per selected food is saved
        // for the selected date and meal, along with the foods themselves.
        if (selectedFoods.size() > 0) {
            List<TrackerItem> itemList = new ArrayList<>();
            for (Food food : selectedFoods) {
                TrackerItem trackerItem = TrackerItem.createTrackerItemForFood(selectedDate, user, food);
                trackerItem.trackerType = mealType;
                itemList.add(trackerItem);
            }
            viewModel.getValue()
                    .saveTrackerItems(itemList, selectedFoods)
                    .observe(this, this::onFoodAdded);
        }
    }

    private void onFoodAdded(Unit value) {
        // Leaving choice mode here also unchecks and clears the saved selection.
        showToast(getString(R.string.added));
        exitChoiceMode();
    }

    private void setupList(User user) {
        // The suspension decoration is kept in a field because refreshList feeds it the filtered
        // list.
        this.layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.suspensionDecoration = new SuspensionDecoration(context);
        this.recyclerView.addItemDecoration(this.suspensionDecoration);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter = new BeerListAdapter(context, imageLoader.getValue(), user);
        adapter.setOnItemClickListener((view, position) -> onItemClick(user, view, position));
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        // Any drag or fling hides the keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });
        // Set last; the non-null adapter is what setupWithUser checks to run setup only once.
        this.recyclerView.setAdapter(adapter);
    }

    private void observeBeers(User user) {
        // Each emission of this resource goes to handleFoodResource, bound to the view lifecycle.
        viewModel.getValue()
                .getBrandFoods(user.getId(), "beer", "-1")
                .observe(getViewLifecycleOwner(), ws -> handleFoodResource(user, ws));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the search key only hides the keyboard, since filtering already follows the
        // text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            QMUIKeyboardHelper.hideKeyboard(searchEdit);
        }
        return false;
    }

    private void onSearchTextChanged(CharSequence cs) throws Exception {
        // Mode follows the text, not focus: any text means search mode.
        if (TextUtils.isEmpty(cs)) {
            mode = MODE_NORMAL;
        } else {
            mode = MODE_SEARCH;
        }
        updateSearchIcons();
        setKeyword(cs.toString());
    }

    private void trackFilterAnalytics() {
        // The full range counts as unfiltered and sends empty min, max and unit. For example, 20
        // to 100 sends "20", "100" and the unit label, while 0 to maxLimit sends three empty
        // strings.
        boolean isFiltered = !(lowerBound == 0 && upperBound == maxLimit);
        String minCals = isFiltered ? "" + lowerBound : "";
        String maxCals = isFiltered ? "" + upperBound : "";

        String unit = isFiltered ? unitLabel : "";
        // No ingredient filter exists here, so the list is always empty.
        List<String> ingredientList = new ArrayList<>();
        EventBus2.dispatchAll(
                new AddFoodFilter(
                        Strings.nullToEmpty(searchEdit.getText().toString()),
                        mealType.toMealString(),
                        "Beers",
                        Strings.nullToEmpty(source),
                        minCals,
                        maxCals,
                        unit,
                        ingredientList
                )
        );
    }

    private void onRangeChanged(TextView tvRange, RangeSeekBar view, float min, float max) {
        // Rounding widens the range to whole numbers: a slider range of 12.4 to 87.2 becomes 12 to
        // 88, so an end value is never excluded.
        pendingUpperBound = (int) Math.ceil(max);
        pendingLowerBound = (int) Math.floor(min);
        // The same label rule as when the dialog opens.
        if (pendingUpperBound == maxLimit && pendingLowerBound == 0) {
            tvRange.setText(String.format(Locale.getDefault(), "Any %s",
                    user.getLossPlan().isCaloriesAble() ?
                            user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories" :
                            "Bites"
            ));
        } else {
            tvRange.setText(String.format(Locale.getDefault(), "%d - %d %s",
                    pendingLowerBound, pendingUpperBound,
                    user.getLossPlan().isCaloriesAble() ?
                            user.getLossPlan().isNetCarbs() ? "Net Carbs" : "Calories" :
                            "Bites"
            ));
        }
    }

    private void handleFoodResource(User user, Resource<List<BrandFood>> resource) {
        // Loading shows a tip dialog, and success and error dismiss it; any other status is
        // ignored.
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.text_loading));
                break;
            case SUCCESS:
                // Null data keeps the current foods and list.
                if (resource.data == null) {
                    return;
                }
                foods = resource.data;
                double max = 0.0;
                // Finds the largest plan value under the loss plan of the user captured at setup;
                // an empty list leaves it at 0.
                for (BrandFood mOptionFood : foods) {
                    double calories = FoodExtKt.getPlanValue(mOptionFood, user.getLossPlan());
                    max = max < calories ? calories : max;
                }

                // The slider's top is the largest plan value rounded up, never below 2: a maximum
                // of 0 gives 2, and 147.3 gives 148. Each successful load resets the range to 0
                // through it, so any earlier range filter is dropped and the full list shows.
                maxLimit = (int) Math.ceil(max <= 2.0 ? 2.0 : max);
                upperBound = maxLimit;
                lowerBound = 0;
                refreshList();
                dismissTipDialog();
                break;
            // On error the previous foods and filters stay in place.
            case ERROR:
                dismissTipDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Called when the favorite save reports back; it leaves choice mode, which clears the
     * selection.
     */
    private void onFavorited(Boolean data) {
        showToastResource(R.string.text_favorited);
        exitChoiceMode();
    }
}
