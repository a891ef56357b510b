/*
 * Shows a searchable, alphabetically indexed list of restaurants for the current user, and tapping
 * a row opens that restaurant's food screen. initClick reads the arguments that newInstance packed
 * and subscribes to the user live data. Each user emission rebuilds the list setup and then
 * observes that user's restaurant resource, whose data is kept in restaurants. While the fragment
 * is resumed, debounced text changes switch between idle and active search state, update the
 * search icons, filter the stored list by normalized name and send a search analytics event.
 */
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
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.widget.IndexBar;
import com.evdanor.itb.widget.decoration.SuspensionDecoration;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

import app.analytics2.AddFoodSearch;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;
import app.analytics2.PageView;
import app.imageloader.ImageLoader;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import java.util.Map;

public class RestaurantListFragment extends BaseFragment {
    /**
     * searchState starts idle and becomes active whenever the debounced query is non-empty.
     */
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
    /**
     * Full list from the latest LOADING resource; filtering always starts from this list, not from
     * the adapter's possibly filtered rows.
     */
    private List<Restaurant> restaurants;
    private SuspensionDecoration suspensionDecoration;
    protected DateTime selectedDate;
    protected DiaryEntryType mealType;
    private User user;
    private int searchState = SEARCH_MODE_IDLE;
    private String source;
    private Disposable searchDisposable;
    private boolean isMealPlanAddRemove;
    private MealPlanData mealPlanData;

    /**
     * Both are resolved lazily, so nothing is created until the first getValue call.
     */
    private final Lazy<RestaurantListViewModel> restaurantViewModel = FoodFragmentControl.lazyViewModel(this, RestaurantListViewModel.class);
    private final Lazy<ImageLoader> imageLoader = KoinJavaComponent.inject(ImageLoader.class);

    /**
     * The bundle keys must match the ones initClick reads back. mealType is stored as its int
     * typeValue, and the date as a Serializable.
     */
    public static RestaurantListFragment newInstance(DateTime selectedDate,
                                                     DiaryEntryType mealType,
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
        // If there are no arguments, the fields keep their defaults.
        Bundle args = getArguments();
        if (args != null) {
            selectedDate = (DateTime) args.getSerializable("selected_date");
            // The stored int is converted back to a meal type, with 0 as the fallback when the key
            // is absent.
            mealType = DbConverters.toMealType(args.getInt("trackType", 0));
            source = args.getString("source", "");
            isMealPlanAddRemove = args.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = args.getParcelable("recipe-mealplan-data");
        }
        // Set up the list once the current user is available
        restaurantViewModel.getValue().getUserLiveData().observe(getViewLifecycleOwner(), this::setUser);

        ClickThrottle.throttleClicks(searchBackButton,
                x -> onBackClicked(x));

        ClickThrottle.throttleClicks(searchCancelButton, this::clearSearchText);

        // While a finger is on the index bar, sortView shows the pressed letter as an overlay; it
        // is hidden again on motion end.
        indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (sortView != null) {
                    sortView.setVisibility(View.VISIBLE);
                    sortView.setText(text);
                }
                //滚动RecyclerView到索引位置
                int position = indexBar.getPositionByTag(text);
                // -1 means no row carries that tag, so the list jumps to the top instead.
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

        // Only the IME search action is handled, and it just hides the keyboard; both branches
        // return false, so the editor's default handling still runs.
        searchEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    protected void initView(View view) {
        searchBackButton = view.findViewById(R.id.ib_search_back);
        searchCancelButton = view.findViewById(R.id.ib_search_cancel);
        searchEdit = view.findViewById(R.id.edit_search_restaurant);
        recyclerView = view.findViewById(R.id.tv_restaurant_container);
        sortView = view.findViewById(R.id.tv_restaurant_sort);
        indexBar = view.findViewById(R.id.ib_indexes);

        searchEdit.setHint("Search restaurants...");

        // An anonymous HashMap subclass whose initializer adds the single tab-name parameter for
        // the page view event.
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put("Tab Name", "Restaurants");
            }
        };
        // Reads source straight from the arguments and falls back to the field only when there are
        // no arguments.
        EventBus2.dispatchAll(new PageView("Food Search",
                getArguments() != null ? getArguments().getString("source", "") : source, (Map) params));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscription is disposed here and recreated in onResume, so text changes are handled
        // only while resumed and subscriptions never stack.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // skipInitialValue ignores the text present at subscribe time. debounce waits 300 ms after
        // the last change on the main thread, so quickly typing "pizza" gives a single
        // onSearchTextChanged call with "pizza".
        searchDisposable = RxTextView.textChanges(searchEdit)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        actionId -> onSearchTextChanged(actionId)
                );
    }

    private void onBackClicked(Object x) throws Exception {
        // Taps only have an effect while a query is active; in idle state the button shows the
        // search icon and does nothing.
        if (searchState != SEARCH_MODE_IDLE) {
            searchEdit.clearFocus();
            hideKeyboard();
            u0();
        }
    }

    private void clearSearchText(Object x) throws Exception {
        // The resulting text change, once debounced, sets idle state and restores the full list.
        searchEdit.setText("");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            QMUIKeyboardHelper.hideKeyboard(searchEdit);
            return false;
        }
        return false;
    }

    /**
     * The position indexes into the adapter's current, possibly filtered, rows, so the restaurant
     * fetched matches the tapped row.
     */
    private void onRestaurantClicked(User user, View holder, int position) {
        Restaurant restaurant = adapter.getItem(position);
        EventBus2.dispatchAll(
                new AddFoodSearchTapped(
                        Strings.nullToEmpty(searchEdit.getText().toString()),
                        mealType.toMealString(), "Restaurants", source));
        // All screen inputs are passed on unchanged, together with the chosen restaurant's id and
        // name.
        y0(RestaurantFoodFragment.newInstance(
                restaurant.getId(),
                restaurant.getName(),
                selectedDate,
                mealType,
                source,
                isMealPlanAddRemove,
                mealPlanData));
    }

    private void onSearchTextChanged(CharSequence actionId) throws Exception {
        // TextUtils.isEmpty treats both null and a zero-length query as empty.
        if (TextUtils.isEmpty(actionId)) {
            searchState = SEARCH_MODE_IDLE;
        } else {
            searchState = SEARCH_MODE_ACTIVE;
        }
        updateSearchIcon();
        filterRestaurants(actionId.toString());
        EventBus2.dispatchAll(
                new AddFoodSearch(
                        actionId.toString(), mealType.toMealString(), "Restaurants", source));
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
        // The query and the names are normalized the same way: lowercased, then every character
        // that is not an ASCII letter or digit is dropped. For example, "Taco-Bell" becomes
        // "tacobell", so the query "co b" (normalized to "cob") matches it. A query made only of
        // other characters normalizes to empty and keeps every row.
        String realSearchText = searchText.toLowerCase().replaceAll("[^a-zA-Z0-9]", "");
        if (restaurants != null) {
            for (Restaurant restaurant : restaurants) {
                String name = TextUtils.isEmpty(restaurant.getName()) ? ""
                        : restaurant.getName().toLowerCase().replaceAll("[^a-zA-Z0-9]", "");
                // An empty normalized query keeps every restaurant, including ones without a name;
                // otherwise restaurants without a name are left out.
                if ((TextUtils.isEmpty(realSearchText)
                        || (!TextUtils.isEmpty(restaurant.getName())
                        && name.contains(realSearchText)))) {
                    filteredList.add(restaurant);
                }
            }
        }
        adapter.updateDataList(filteredList);
        // The decoration and index bar are refreshed only when the full list is non-empty, but
        // they are built from the filtered list, which may itself be empty.
        if (restaurants != null && restaurants.size() > 0) {
            suspensionDecoration.setDataFromRestaurants(filteredList);
            indexBar.setSourceDataFromRestaurant(filteredList)
                    .requestLayout();
        }
    }

    private void observeRestaurants(User user) {
        // Restaurants are requested by user id with the fixed "restaurant" type; each call adds a
        // new observer tied to the view lifecycle.
        restaurantViewModel.getValue().getRestaurants(user.getId(), "restaurant")
                .observe(getViewLifecycleOwner(), this::handleResource);
    }

    private void setupList(User user) {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Removing old decorations and scroll listeners first lets setupList run on every user
        // emission without stacking duplicate headers, dividers or listeners.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.clearOnScrollListeners();
        suspensionDecoration = new SuspensionDecoration(context);
        recyclerView.addItemDecoration(suspensionDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new RestaurantListAdapter(context, imageLoader.getValue());
        adapter.setOnItemClickListener((v, position) -> onRestaurantClicked(user, v, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or settling scroll hides the keyboard, so it does not cover the list
                // while browsing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void handleResource(Resource<List<Restaurant>> res) {
        // START shows the loading tip. LOADING carries the data, which is stored, displayed and
        // indexed before the tip is dismissed. SUCCESS dismisses the tip and shows res.message, or
        // an empty string when the message is null.
        switch (res.status) {
            case START:
                showTipDialog(1,
                        getString(R.string.text_loading));
                break;
            case LOADING:
                // This replaces the full list without re-applying the current query, so the
                // adapter shows all rows even if search text remains.
                restaurants = res.data;
                adapter.updateDataList(restaurants);
                if (restaurants != null && restaurants.size() > 0) {
                    suspensionDecoration.setDataFromRestaurants(restaurants);
                    indexBar.setSourceDataFromRestaurant(restaurants)
                            .requestLayout();
                }
                dismissTipDialog();
                break;
            case SUCCESS:
                dismissTipDialog();
                final String message = res.message;
                showTipDialog(3, null != message ? message : "");
                break;
            default:
                break;
        }
    }

    /**
     * setupList must run before observeRestaurants, because it creates the adapter and decoration
     * that handleResource uses.
     */
    private void setUser(User user) {
        this.user = user;
        setupList(user);
        observeRestaurants(user);
    }
}
