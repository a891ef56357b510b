package com.evdanor.itb.business.ui.tracker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.brand.RestaurantListAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.RestaurantListViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.MealType;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.analytics.Analytics;
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents;
import com.evdanor.itb.common.utils.ViewUtils;
import com.evdanor.itb.widget.IndexBar;
import com.evdanor.itb.widget.decoration.SuspensionDecoration;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

import imaging.ImageLoader;
import injection.ViewModelInjection;
import io.reactivex.disposables.Disposable;
import keyboard.KeyboardHelper;
import lazy.LazyHolder;
import mapping.TrackTypeMapper;
import scheduling.UiSchedulers;
import textbinding.TextChangeEvents;

public class RestaurantListFragment extends BaseFragment {
    private final int SEARCH_MODE_IDLE = 1;
    private final int SEARCH_MODE_ACTIVE = 2;

    private ImageButton searchBackButton;
    private ImageButton searchCancelButton;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private TextView sortView;
    private IndexBar indexBar;

    private RestaurantListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Restaurant> restaurants;
    private SuspensionDecoration suspensionDecoration;
    protected DateTime selectedDate;
    protected MealType mealType;
    private User user;
    private int searchState = SEARCH_MODE_IDLE;
    private String source;
    private Disposable searchDisposable;
    private boolean isMealPlanAddRemove;
    private MealPlanData mealPlanData;

    private final LazyHolder<RestaurantListViewModel> restaurantViewModel = ViewModelInjection.lazyViewModel(this, RestaurantListViewModel.class);
    private final LazyHolder<ImageLoader> settingsProvider = KoinJavaComponent.inject(ImageLoader.class);

    /**
     * The argument keys must match the ones read in initClick. The meal type is stored as its int
     * value and mapped back there.
     */
    public static RestaurantListFragment newInstance(DateTime selectedDate,
                                                     MealType mealType,
                                                     String source,
                                                     boolean isMealPlanAddRemove,
                                                     MealPlanData mealPlanData) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        Bundle args = new Bundle();
        args.putSerializable("selected_date", selectedDate);
        args.putInt("trackType", mealType.typeValue());
        args.putBoolean("is-mealplan_add_remove", isMealPlanAddRemove);
        args.putParcelable("recipe-mealplan-data", mealPlanData);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_restaurant_list;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initClick() {
        Bundle args = getArguments();
        if (args != null) {
            selectedDate = (DateTime) args.getSerializable("selected_date");
            // With no "trackType" argument, 0 is passed to the mapper.
            mealType = TrackTypeMapper.toMealType(args.getInt("trackType", 0));
            source = args.getString("source", "");
            isMealPlanAddRemove = args.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = args.getParcelable("recipe-mealplan-data");
        }
        // Set up the list once the current user is available
        restaurantViewModel.getValue().getUserLiveData().observe(getViewLifecycleOwner(), this::setUser);

        ViewUtils.bindClick(searchBackButton,
                x -> onBackClicked(x));

        ViewUtils.bindClick(searchCancelButton, this::clearSearchText);

        indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (sortView != null) {
                    sortView.setVisibility(View.VISIBLE);
                    sortView.setText(text);
                }
                //滚动RecyclerView到索引位置
                int position = indexBar.getPositionByTag(text);
                // A letter with no matching restaurant returns -1 and scrolls to the top. Offset 0
                // puts the target row at the top edge.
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

        searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    protected void initView(View view) {
        searchBackButton = $(view, R.id.ib_search_back);
        searchCancelButton = $(view, R.id.ib_search_cancel);
        searchEdit = $(view, R.id.edit_search_restaurant);
        recyclerView = $(view, R.id.tv_restaurant_container);
        sortView = $(view, R.id.tv_restaurant_sort);
        indexBar = $(view, R.id.ib_indexes);

        searchEdit.setHint("Search restaurants...");

        // Sent every time the view is created, tagged with the source passed in the arguments.
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("Tab Name", "Restaurants");
            }
        };
        Analytics.INSTANCE.track(new AnalyticsEvents.FoodSearchEvent("Food Search", source, params));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulling the field after disposing leaves onResume to create a fresh subscription.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed here and disposed in onPause, so text events arrive only while the fragment
        // is resumed. skipInitialValue stops each resume from re-running the filter with the text
        // already in the box.
        searchDisposable = TextChangeEvents.textChanges(searchEdit)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
                .subscribe(
                        actionId -> onSearchTextChanged(actionId)
                );
    }

    /**
     * Only acts while a search is active. In idle state the button shows the search icon and a
     * click does nothing.
     */
    private void onBackClicked(Object x) throws Exception {
        if (searchState != SEARCH_MODE_IDLE) {
            searchEdit.clearFocus();
            hideKeyboard();
            navigateBack();
        }
    }

    private void clearSearchText(Object x) throws Exception {
        searchEdit.setText("");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hideSoftInput(searchEdit);
            // Returning false lets the editor's default action handling still run after the
            // keyboard is hidden.
            return false;
        }
        return false;
    }

    /**
     * The user is the one captured when the list was set up, not the field.
     */
    private void onRestaurantClicked(User user, View holder, int position) {
        Restaurant restaurant = adapter.getItem(position);
        Analytics.INSTANCE.track(
                new AnalyticsEvents.RestaurantSearchEvent(
                        Strings.nullToEmpty(searchEdit.getText().toString()),
                        mealType.toMealString(), "Restaurants", source, user.isSmartSearch));
        startFragment(RestaurantFoodFragment.newInstance(
                restaurant.id,
                restaurant.name,
                selectedDate,
                mealType,
                source,
                isMealPlanAddRemove,
                mealPlanData));
    }

    /**
     * Needs setUser to have run already, because this uses the adapter, the decoration, the index
     * bar and user.
     */
    private void onSearchTextChanged(CharSequence actionId) throws Exception {
        if (TextUtils.isEmpty(actionId)) {
            searchState = SEARCH_MODE_IDLE;
        } else {
            searchState = SEARCH_MODE_ACTIVE;
        }
        updateSearchIcon();
        filterRestaurants(actionId.toString());
        Analytics.INSTANCE.track(
                new AnalyticsEvents.SearchEvent(
                        actionId.toString(), mealType.toMealString(), "Restaurants", source, user.isSmartSearch));
    }

    private void updateSearchIcon() {
        if (searchState == SEARCH_MODE_IDLE) {
            searchBackButton.setImageResource(R.drawable.ic_search_black);
            searchCancelButton.setVisibility(View.GONE);
        } else {
            searchBackButton.setImageResource(R.drawable.ic_back_black);
            searchCancelButton.setVisibility(View.VISIBLE);
        }
    }

    private void filterRestaurants(String searchText) {
        List<Restaurant> filteredList = new ArrayList<>();
        // Lower-cases and strips everything but ASCII letters and digits from both sides, so
        // "Chick fil" becomes "chickfil" and matches "Chick-fil-A" ("chickfila"). Input with no
        // letters or digits, such as "!!!", becomes empty and keeps every restaurant.
        String realSearchText = searchText.toLowerCase().replaceAll("[^a-zA-Z0-9]", "");
        if (restaurants != null) {
            for (Restaurant restaurant : restaurants) {
                String name = restaurant.name.toLowerCase().replaceAll("[^a-zA-Z0-9]", "");
                if ((TextUtils.isEmpty(realSearchText)
                        || (!TextUtils.isEmpty(restaurant.name)
                        && name.contains(realSearchText)))) {
                    filteredList.add(restaurant);
                }
            }
        }
        adapter.updateDataList(filteredList);
        // The section headers and index bar are rebuilt only when a full list exists, even if the
        // filtered result is empty. The adapter is always updated.
        if (restaurants != null && restaurants.size() > 0) {
            suspensionDecoration.setDataFromRestaurants(filteredList);
            indexBar.setSourceDataFromRestaurant(filteredList)
                    .requestLayout();
        }
    }

    private void observeRestaurants(User user) {
        restaurantViewModel.getValue().getRestaurants(user.getId(), "restaurant")
                .observe(this, this::handleResource);
    }

    private void setupList(User user) {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        suspensionDecoration = new SuspensionDecoration(mContext);
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new RestaurantListAdapter(mContext, settingsProvider.getValue());
        adapter.setOnItemClickListener((v, position) -> onRestaurantClicked(user, v, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as a drag or fling starts.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void handleResource(Resource<List<Restaurant>> res) {
        switch (res.status) {
            case START:
                showTip(1,
                        getString(R.string.text_loading));
                break;
            // The restaurant list is taken from LOADING. SUCCESS only dismisses the tip and shows
            // the message, so a SUCCESS without a prior LOADING leaves the list empty.
            case LOADING:
                restaurants = res.data;
                adapter.updateDataList(restaurants);
                if (restaurants != null && restaurants.size() > 0) {
                    suspensionDecoration.setDataFromRestaurants(restaurants);
                    indexBar.setSourceDataFromRestaurant(restaurants)
                            .requestLayout();
                }
                dismissTip();
                break;
            case SUCCESS:
                dismissTip();
                final String message = res.message;
                showTip(3, null != message ? message : "");
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every user emission. Each run rebuilds the list setup and starts a new restaurant
     * query for that user's id.
     */
    private void setUser(User user) {
        this.user = user;
        setupList(user);
        observeRestaurants(user);
    }
}
