/*
 * Screen for choosing recipe ingredients. Text typed in searchEdit is debounced and then reloads
 * the favorite, search-result and own-food lists through FoodViewModel, and also starts a remote
 * search. Every result feeds one FoodAdapter, which draws all sections in ingredientList. A tap on
 * a food opens an add screen, and an adapter "selected" callback switches to multi-select with a
 * choice bar. Foods gathered either way build up in selectedFoods and are returned as the
 * "food_list" fragment result. The int state (idle, typing, selecting) decides the action icons,
 * what the two search-bar buttons do and whether back leaves the screen.
 */
package com.evdanor.itb.business.ui.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.adapter.FoodItemAdapter;
import com.evdanor.itb.business.viewmodel.FoodViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.base.FragmentsActivity;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.SearchFood;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.analytics.Analytics2;
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents;
import com.evdanor.itb.common.utils.ViewUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import callback.ApiCallback;
import callback.BackPressHandler;
import keyboard.KeyboardHelper;
import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

public class IngredientFragment extends BaseFragment implements BackPressHandler {
    /**
     * The three values of state: no search text, search text present, and multi-select mode with
     * the choice bar shown.
     */
    private final int stateIdle = 1;
    private final int stateTyping = 2;
    private final int stateSelecting = 3;

    private final Lazy<FoodViewModel> viewModel = xd.b.a(this, FoodViewModel.class);

    private View choiceContainer;
    private ImageButton choiceCancel;
    private TextView choiceCount;
    private ImageButton choiceTrack;
    private View searchContainer;
    private ImageButton searchBack;
    private EditText searchEdit;
    private ImageButton searchCancel;
    private RecyclerView ingredientList;
    private FloatingActionButton createFoodFab;

    /**
     * onSearchTextChanged and resetSearchView set idle or typing from whether the text is empty.
     * onFoodSelected is the only place that sets selecting.
     */
    private int state = stateIdle;
    /**
     * search() sets this back to 1, and each successful searchFoods or loadFoods call adds one.
     * After search("egg") succeeds, page is 2, so the first loadFoods asks for page 2, then 3.
     */
    private int page = 1;

    private String query;
    /**
     * Entries are only added in this code. Each result therefore carries every food gathered while
     * this screen is open, from both the add screens and the multi-select bar.
     */
    private ArrayList<Food> selectedFoods = new ArrayList<>();

    private FoodAdapter adapter;
    private User user;

    private final Lazy<Analytics2> analytics = org.koin.java.a_2.e(Analytics2.class);

    /**
     * The early return stops the 500 ms fade-in from replaying on later selections. onFoodSelected
     * sets state only after this call, so the first selection still gets the animation.
     */
    private void showChoiceContainer() {
        if (state == stateSelecting) {
            return;
        }

        choiceContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        choiceContainer.animate().alphaBy(0F).alpha(1F).setDuration(500);
    }

    /**
     * page is reset before the loads, so later paging starts again for the new query.
     */
    private void search(String query) {
        this.query = query;
        page = 1;
        viewModel.getValue().loadFavoriteFoods(query);
        viewModel.getValue().loadSearchFoods(query);
        viewModel.getValue().loadMyFoods(query);
        searchFoods(query);

    }

    /**
     * An empty query makes no request and hands the adapter an empty SearchFood, which empties the
     * remote section. Only onSuccess is overridden, so a failure goes to ApiCallback's default
     * handling and page stays as it is.
     */
    private void searchFoods(String query) {
        if (!TextUtils.isEmpty(query)) {
            viewModel.getValue().searchFoodsByUser(query, user, 20, new
                ApiCallback<SearchFood>() {
                @Override
                public void onSuccess(@NonNull String msg, SearchFood
                        data) {
                    super.onSuccess(msg, data);
                    page++;
                    adapter.setSearchFood(data);
                }
            });
        } else {
            adapter.setSearchFood(new SearchFood());
        }
    }

    private void setupList() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        ingredientList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0 in a pool of this list's own.
        pool.setMaxRecycledViews(0, 10);
        ingredientList.setRecycledViewPool(pool);

        adapter = new FoodAdapter(context, layoutManager, user);
        ingredientList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard. Returning to idle does not.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                }
            }
        });
        adapter.setOnItemClickListener(new FoodItemAdapter.OnFoodClickListener() {
            @Override
            public void onFoodSelected(Food food) {
                // Select mode goes on before the food is added, and the count is read back from
                // the adapter's selection. For three chosen foods the bar reads "3 Selected".
                adapter.setSelectMode(true);
                adapter.selectFood(food);
                choiceCount.setText(String.format(Locale.getDefault(), "%d Selected", adapter
                    .getSelectedFoods().size()));
                showChoiceContainer();
                state = stateSelecting;
            }

            @Override
            public void onFoodClicked(Food food) {
                hideKeyboard();
                // The result comes back with request code 101 and is handled in onFragmentResult.
                AddIngredientFragment fragment = AddIngredientFragment.newInstance(food, false);
                startFragmentForResult(fragment, 101);
            }
        });
        // loadFoods keeps its own page counter. The pocket and USDA listeners get the next page
        // number from the adapter.
        adapter.setLoadMoreListener(this::loadFoods);
        adapter.setPocketNextListener(this::loadPocketPage);
        adapter.setUsdaNextListener(this::loadUsdaPage);
        ingredientList.setAdapter(adapter.getDelegateAdapter());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recipe_ingredient;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initClick() {
        // user has to be read before setupList, because the adapter constructor and searchFoods
        // both use it.
        user = viewModel.getValue().getUser();
        // The stream built on searchEdit is debounced by 300 ms before onSearchTextChanged runs,
        // so a burst of keystrokes triggers one search.
        w9.a_2.a(searchEdit)
            .d()
            .debounce(300, TimeUnit.MILLISECONDS, dc.a_2.b())
            .subscribe(this::onSearchTextChanged);
        ViewUtils.bindClick(searchBack, this::finishSelection);
        ViewUtils.bindClick(choiceCancel, this::onCancelClicked);
        ViewUtils.bindClick(searchCancel, this::onScanClicked);
        ViewUtils.bindClick(choiceTrack, this::onAddSelected);
        ViewUtils.bindClick(createFoodFab, this::onCreateFoodClicked);

        setupList();

        searchEdit.setOnEditorActionListener(this::onEditorAction);
        viewModel.getValue().getSearchResults().observe(this, this::showSearchResults);
        viewModel.getValue().getFavoriteFoods().observe(this, this::showFoods);
        viewModel.getValue().getMyFoods().observe(this, this::showRecentFoods);
        // A null query fills the three lists before anything is typed.
        viewModel.getValue().loadFavoriteFoods(null);
        viewModel.getValue().loadSearchFoods(null);
        viewModel.getValue().loadMyFoods(null);
    }

    @Override
    protected void initView(View view) {
        choiceContainer = $(view, R.id.cl_choice_container);
        choiceCancel = $(view, R.id.ib_choice_cancel);
        choiceCount = $(view, R.id.tv_choice_count);
        choiceTrack = $(view, R.id.ib_choice_track);

        searchContainer = $(view, R.id.rl_search_container);
        searchBack = $(view, R.id.ib_search_back);
        searchCancel = $(view, R.id.ib_search_cancel);
        searchEdit = $(view, R.id.edit_search);

        ingredientList = $(view, R.id.tv_ingredient_container);
        createFoodFab = $(view, R.id.fab_create_food);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from the scanner started in onScanPermissionResult. The scanned food goes
        // into the adapter, not into selectedFoods.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            Food food = data.getParcelableExtra("food");
            if (food != null) {
                adapter.addScannedFood(food);
            }
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Code 101 comes from both AddIngredientFragment and CreateFoodFragment. The result is set
        // without popping the screen, so the user can keep adding, and each later result replaces
        // it with the longer list. If nothing has been gathered, no result is set.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            showSuccess("Added!");
            Food food = data.getParcelableExtra("food");
            if (food != null) {
                selectedFoods.add(food);
            }
            if (selectedFoods.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("food_list", selectedFoods);
                setFragmentResult(Activity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public boolean canGoBack() {
        // In multi-select, back leaves the selection and keeps the screen open.
        if (state == stateSelecting) {
            resetSearchView();
            return false;
        }
        return true;
    }

    /**
     * An empty text still calls search(""), which reloads the lists and clears the remote section.
     */
    private void onSearchTextChanged(CharSequence text) throws Exception {
        if (TextUtils.isEmpty(text)) {
            state = stateIdle;
        } else {
            state = stateTyping;
        }
        updateActionIcons();
        search(text.toString());
    }

    private void showSearchResults(List<Food> data) {
        adapter.setSearchResults(data);
    }

    private void showFoods(List<Food> foods) {
        adapter.setFavoriteFoods(foods);
    }

    private void showRecentFoods(List<Food> foods) {
        adapter.setMyFoods(foods);
    }

    /**
     * Does nothing when nothing is selected. Otherwise the adapter's selection is copied into
     * selectedFoods before clearSelection empties it, then the full list is returned and the
     * screen closes.
     */
    private void onAddSelected(Object o) throws Exception {
        if (adapter.getSelectedFoods().size() > 0) {
            selectedFoods.addAll(adapter.getSelectedFoods());
            adapter.clearSelection();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("food_list", selectedFoods);
            setFragmentResult(Activity.RESULT_OK, intent);
            popBackStack();
        }
    }

    private void onCreateFoodClicked(Object o) throws Exception {
        CreateFoodFragment fragment = CreateFoodFragment.newInstance(40,
            "Add - Food - Recipe - Add Ingredient");
        // Uses the same request code as the tap path, so a created food is gathered in
        // onFragmentResult the same way.
        startFragmentForResult(fragment, 101);
    }

    public static IngredientFragment newInstance() {
        return new IngredientFragment();
    }

    /**
     * Bound to searchBack. In idle this button shows the search icon and does nothing. Otherwise
     * it closes the screen and returns selectedFoods when there are any.
     */
    private void finishSelection(Object o) throws Exception {
        if (state != stateIdle) {
            searchEdit.clearFocus();
            hideKeyboard();
            if (selectedFoods.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("food_list", selectedFoods);
                setFragmentResult(Activity.RESULT_OK, intent);
            }
            popBackStack();
        }
    }

    /**
     * The icons are not updated here, because entering selecting never changes them, so they still
     * match idle or typing.
     */
    private void resetSearchView() {
        choiceContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        // reset state
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            state = stateIdle;
        } else {
            state = stateTyping;
        }
        adapter.clearSelection();
        adapter.setSelectMode(false);
    }

    /**
     * Uses the query and page fields from the last search. page goes up only on success, so after
     * a failure the next load asks for the same page again.
     */
    private void loadFoods() {
        viewModel.getValue().searchFoodsPaged(query, page, 20, new
            ApiCallback<List<Food>>() {
            @Override
            public void onSuccess(@NonNull String msg,
                                  List<Food>
                                      data) {
                super.onSuccess(msg, data);
                page++;
                adapter.appendFoods(data);
            }

            @Override
            public void onFailure(@NonNull ApiException e) {
                super.onFailure(e);
                showError(e.errorMessage);
            }
        });
    }

    /**
     * The page number comes from the adapter's callback. No counter for it is kept in this
     * fragment.
     */
    private void loadPocketPage(int nextPage) {
        viewModel.getValue().searchSmartFoods(query, nextPage, 20, new
            ApiCallback<SearchFood>() {
                @Override
                public void onSuccess(@NonNull String msg,
                                      SearchFood
                                          data) {
                    super.onSuccess(msg, data);
                    adapter.appendPocketFoods(data);
                }

                @Override
                public void onFailure(@NonNull ApiException e) {
                    super.onFailure(e);
                    showError(e.errorMessage);
                }
            });
    }

    /**
     * Same as loadPocketPage, but goes through searchFoodsWithPaging and appends to the USDA
     * section.
     */
    private void loadUsdaPage(int nextPage) {
        viewModel.getValue().searchFoodsWithPaging(query, nextPage, 20, new
            ApiCallback<SearchFood>() {
                @Override
                public void onSuccess(@NonNull String msg,
                                      SearchFood
                                          data) {
                    super.onSuccess(msg, data);
                    adapter.appendUsdaFoods(data);
                }

                @Override
                public void onFailure(@NonNull ApiException e) {
                    super.onFailure(e);
                    showError(e.errorMessage);
                }
            });
    }

    private void updateActionIcons() {
        // The idle icons, search and scan, match what finishSelection and onScanClicked do in
        // idle. The back and close icons match their behavior otherwise.
        if (state == stateIdle) {
            searchBack.setImageResource(R.drawable.ic_search_black);
            searchCancel.setImageResource(R.drawable.ic_scan_black);
        } else {
            searchBack.setImageResource(R.drawable.ic_back_black);
            searchCancel.setImageResource(R.drawable.ic_close_black);
        }
    }

    private void onCancelClicked(Object o) throws Exception {
        resetSearchView();
    }

    private void onScanClicked(Object o) throws Exception {
        // In idle this button scans after asking for the camera permission. Otherwise it clears
        // the text, which through the debounced stream sets state back to idle.
        if (state == stateIdle) {
            new RxPermissions(getHostActivity())
                    .request(Manifest.permission.CAMERA)
                    .subscribe(this::onScanPermissionResult);
        } else {
            searchEdit.setText("");
        }
    }

    private void onScanPermissionResult(Boolean granted) throws Exception {
        // The sticky tracking event is reposted with its source and "Scan" only if one is already
        // posted. The same BarcodeScan(false) event is tracked in both branches.
        if (granted) {
            TrackEvents.FoodTrackingEvent event = EventBus.getDefault().getStickyEvent
                (TrackEvents.FoodTrackingEvent.class);
            if (event != null) {
                EventBus.getDefault().postSticky(new TrackEvents.FoodTrackingEvent(event.source,
                        "Scan"));
            }
            analytics.getValue().track(new AnalyticsEvents.BarcodeScan(false));
            FragmentsActivity.startScanForResult(getHostActivity(), 100, "Search");
        } else {
            analytics.getValue().track(new AnalyticsEvents.BarcodeScan(false));
            showError("Permission denied!");
        }
    }

    /**
     * The search key only hides the keyboard, since the debounced stream already runs the search.
     * Returning false leaves the action unconsumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardHelper.hide(searchEdit);
        }
        return false;
    }
}
