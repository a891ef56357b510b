/*
 * Hosts a tabbed food picker with a search bar, a multi-select action bar and a create button, and
 * keeps them in one of three view modes. Arguments are read in initClick, and the first user
 * emission builds the child pages and tabs, all sharing one argument bundle. Child pages post
 * FoodMultiChoiceEvent to drive the selection bar. Cancel, track, favorite, delete and back answer
 * by posting FoodOperateEvent with the last reported page and a numeric code. Search text is
 * subscribed only between onResume and onPause, and is debounced into FoodSearchEvent posts and
 * analytics.
 */
package com.evdanor.itb.business.ui.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodTabPagerAdapter;
import com.evdanor.itb.business.ui.onboarding.TrackMilestoneFragment;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment;
import com.evdanor.itb.business.viewmodel.TrackFoodMenuViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.base.FragmentsActivity;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.db.enums.OnboardingTask;
import com.evdanor.itb.common.eventbus.HomeEvents;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.utils.AppPreferences;
import com.evdanor.itb.common.utils.ClickThrottle;
import com.evdanor.itb.common.utils.SearchSource;
import com.evdanor.itb.common.utils.analytics.AnalyticsState;
import settings.SettingsManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import app.analytics2.AddFoodSearch;
import app.analytics2.EventBus2;
import app.analytics2.FilterEvent;
import app.analytics2.PageView;
import app.profile.BackInterceptFragment;
import app.util4.AppUtils;
import com.quabetro.search.createfood.CreateFoodFragmentFactory;
import com.quabetro.search.createfood.CreateFoodMode;
import com.quabetro.search.createrecipe.CreateRecipeFragment;
import com.quabetro.search.createrecipe.CreateRecipeMode;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Map;
import timber.log.Timber;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.CaseFormat;
import com.google.common.base.Strings;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.koin.java.KoinJavaComponent;

public class TrackFoodMenuFragment extends BaseFragment implements BackInterceptFragment {
    /**
     * Selection bar views; it replaces the search bar while items are selected.
     */
    private View choiceContainer;
    private ImageButton cancelButton;
    private TextView choiceCountText;
    private ImageButton trackButton;
    private ImageButton favoriteButton;
    private ImageButton deleteButton;

    private View searchContainer;
    private ImageButton searchBackButton;
    private ImageButton searchScanButton;
    private EditText searchEditText;

    private TabLayout tabLayout;
    private QMUIViewPager viewPager;
    private FloatingActionButton createFoodButton;

    /**
     * Values copied from the fragment arguments in initClick; setupTabs and the click handlers
     * need them filled before they run.
     */
    private DateTime selectedDate;
    private DiaryEntryType trackType;
    private boolean quickSearch;
    private boolean mealPlanAddRemove;

    private MealPlanData mealPlanData;

    private String source;

    private FoodTabPagerAdapter tabPagerAdapter;
    /**
     * Debounced search-text subscription, created in onResume and disposed in onPause, so search
     * events are only posted while the fragment is resumed.
     */
    private Disposable searchDisposable;
    private final int MODE_BROWSE = 1;
    private final int MODE_SEARCH = 2;
    private final int MODE_SELECT = 3;
    /**
     * Current UI mode. Search text switches it between MODE_BROWSE and MODE_SEARCH, the first
     * selection event switches it to MODE_SELECT, and resetSelection picks browse or search again
     * from the text.
     */
    private int viewMode;


    /**
     * Running count of selected items: each FoodMultiChoiceEvent with choiceType 10 adds one, any
     * other choiceType subtracts one, and resetSelection sets it back to 0.
     */
    private int selectedCount;

    /**
     * Page number from the last FoodMultiChoiceEvent; every FoodOperateEvent this fragment posts
     * carries it back so the right child page acts.
     */
    private int eventPage;

    /**
     * Child pages in tab order; currentTabIndex indexes this list, so the list order must match
     * the tab title order built in setupTabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int currentTabIndex;

    /**
     * Resolved lazily through Koin, so the bus is looked up on first getValue() and not at
     * construction.
     */
    private final Lazy<EventBus> eventBusHolder = KoinJavaComponent.inject(EventBus.class);
        private final Lazy<TrackFoodMenuViewModel> viewModelHolder =
            FoodFragmentControl.lazyViewModel(this, TrackFoodMenuViewModel.class);

    public TrackFoodMenuFragment() {
        viewMode = MODE_BROWSE;
        selectedCount = 0;
        currentTabIndex = 0;
        mealPlanAddRemove = false;
    }

    /**
     * In select mode, posts the same code-40 event as the cancel button, clears the selection and
     * returns false. In any other mode it returns true and changes nothing.
     */
    @Override
    public boolean onBackPressed2() {
        if (viewMode == MODE_SELECT) {
            eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 40));
            resetSelection();
            return false;
        }
        return true;
    }

    @Subscribe
    public void fooUpgradeEvent(TrackEvents.FoodUpgradeEvent event) {
        y0(UpgradeProFragment.newInstance(
                event.source,
                new UpgradeProFragment.FeatureDisplayMode.AllFeatures(true)
        ));
    }

    /**
     * Updates the count first, then shows action buttons by the reporting page. Page 0 shows
     * delete only when onlyRecentSelected is set, pages 3 and 4 always show delete, pages 1 and 2
     * never do, and page 2 shows a filled favorite icon instead of an empty one. If the count
     * drops to 0, all three buttons are hidden but the bar stays up and the mode stays
     * MODE_SELECT.
     */
    @Subscribe
    public void foodOperateEvent(TrackEvents.FoodMultiChoiceEvent event) {
        if (event.choiceType == 10) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        eventPage = event.eventPage;
        choiceCountText.setText(getString(R.string.format_items_amount_selected, selectedCount));

        if (selectedCount > 0) {
            switch (event.eventPage) {
                case 0: {
                    deleteButton.setVisibility(event.onlyRecentSelected ? View.VISIBLE : View.GONE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    favoriteButton.setImageResource(R.drawable.vec_favorite_empty);
                    trackButton.setVisibility(View.VISIBLE);
                    break;
                }
                case 4:
                case 3: {
                    deleteButton.setVisibility(View.VISIBLE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    favoriteButton.setImageResource(R.drawable.vec_favorite_empty);
                    trackButton.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    deleteButton.setVisibility(View.GONE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    favoriteButton.setImageResource(R.drawable.vec_favorite_fill);
                    trackButton.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    deleteButton.setVisibility(View.GONE);
                    favoriteButton.setVisibility(View.VISIBLE);
                    favoriteButton.setImageResource(R.drawable.vec_favorite_empty);
                    trackButton.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            deleteButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            trackButton.setVisibility(View.GONE);
        }
        // Must run before viewMode is set to MODE_SELECT: animateChoiceBar returns early in that
        // mode, so only the first selection animates the bar in.
        animateChoiceBar();
        viewMode = MODE_SELECT;
    }

    /**
     * Swaps the search bar for the choice bar, fades the bar in, and slides the create button 56dp
     * down while fading it out. Both animations take 500 ms; resetSelection reverses the button
     * animation.
     */
    private void animateChoiceBar() {
        if (viewMode == MODE_SELECT) {
            return;
        }
        choiceContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        choiceContainer.animate()
                .alphaBy(0f)
                .alpha(1f)
                .setDuration(500);

        createFoodButton.animate()
                .translationY(QMUIDisplayHelper.dp2px(context, 56))
                .alphaBy(1f)
                .alpha(0f)
                .setDuration(500);
    }

    /**
     * Sends a "Food Search" page view tagged with the selected tab's title. It runs on every
     * resume and on every page change.
     */
    private void trackFoodSearch() {
        EventBus2.dispatchAll(new PageView(
                "Food Search", null, (Map) new HashMap<String, String>() {{
            put("Tab Name", getSelectedTabName());
        }}
        ));
    }

    /**
     * Returns "" when nothing is selected or the tab has no text, so analytics and the
     * create-screen labels never get null.
     */
    private String getSelectedTabName() {
        int selectTabIndex = tabLayout.getSelectedTabPosition();
        TabLayout.Tab tab = tabLayout.getTabAt(selectTabIndex);
        if (tab != null && tab.getText() != null) {
            return tab.getText().toString();
        }
        return "";
    }

    /**
     * Turns the enum's string form from upper underscore case into upper camel case: a toString of
     * BREAKFAST gives "Breakfast". A null trackType gives "".
     */
    private String getTrackTypeName() {
        return trackType != null ? (CaseFormat.UPPER_UNDERSCORE.to(
                CaseFormat.UPPER_CAMEL, trackType.toString())) : "";
    }

    /**
     * Adds five blank tabs, or six when the loss plan is not calorie-able. That matches the page
     * count setupTabs creates for the same user.
     */
    private void addPlaceholderTabs(User me) {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        if (!me.getLossPlan().isCaloriesAble()) {
            tabLayout.addTab(tabLayout.newTab());
        }
    }

    /**
     * Needs non-null arguments, since menu_selection is read directly, and a non-null trackType.
     * One Bundle instance is given to every child page, so all pages get the same date, meal type,
     * source and meal-plan flags.
     */
    private void setupTabs(User me) {
        final int menuSelection = getArguments().getInt("menu_selection", 0);

        Bundle bundle = new Bundle();
        bundle.putBoolean("is-mealplan_add_remove", mealPlanAddRemove);
        bundle.putParcelable("recipe-mealplan-data", mealPlanData);
        bundle.putSerializable("selected_date", selectedDate);
        bundle.putInt("trackType", trackType.typeValue());
        bundle.putString("source", source);
        bundle.putBoolean("quick_search", quickSearch);

        fragments.clear();
        Fragment fragment = new FoodResultFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // The zero-bites page is inserted as the second page only for users whose loss plan is not
        // calorie-able, which shifts every later page index by one.
        if (!me.getLossPlan().isCaloriesAble()) {
            Fragment fragment1 = new FoodZeroBitesFragment();
            fragment1.setArguments(bundle);
            fragments.add(fragment1);
        }

        fragment = new FoodFavoriteFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new FoodMineFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new FoodRecipeFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new FoodBrandFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        tabPagerAdapter = new FoodTabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Title ids are built in the same order as the fragments list. recipePosition and
        // brandPosition are taken from the list size before each add: without zero bites they are
        // 3 and 4, with it they are 4 and 5.
        List<Integer> tabs = new LinkedList<>();
        tabs.add(R.string.tab_results);
        if (!me.getLossPlan().isCaloriesAble()) {
            tabs.add(R.string.tab_zero_bites);
        }
        tabs.add(R.string.tab_favorites);
        tabs.add(R.string.tab_my_food);
        int recipePosition = tabs.size();
        tabs.add(R.string.tab_recipes);
        int brandPosition = tabs.size();
        tabs.add(R.string.tab_brands);

        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            // Each tab gets its own inflated TextView. Its title comes from the tabs list, so the
            // loop needs getTabAt(i) to return a tab for every i below tabs.size().
            TextView view = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout
                    .custom_tab_item_menu, tabLayout, false);
            view.setText(tabs.get(i));

            // Add name and lock icons for certain tabs
            if (!me.isPro() && (i == brandPosition || i == recipePosition)) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_new_negative,
                        0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            tab.setCustomView(view);
        }

        // leave selection mode and refresh the search hint when the page changes
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stored before updateSearchHint and onAddClicked read it, so the hint and the
                // create action follow the page now shown.
                currentTabIndex = position;

                // Switching pages ends any multi-selection the same way cancel does, so a
                // selection never carries over to another page.
                if (viewMode == MODE_SELECT) {
                    eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage,
                            40));
                    resetSelection();
                }
                updateSearchHint();
                trackFoodSearch();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Set initial menu
        viewPager.setCurrentItem(menuSelection);

        // The initial tab is given the selected style by hand. The tab listener is only added
        // below, after the initial setCurrentItem, so it sees no initial selection.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            updateTabStyle(tab, i == viewPager.getCurrentItem());
        }


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reaches the tab's internal text view through reflection on the fields mView and mTextView.
     * It sets 16sp bold for the selected tab and 14sp regular for the others, then re-applies the
     * tab text. If any lookup or cast fails, the exception is printed and the tab keeps its
     * current look.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelectedTab) {
        if (isSelectedTab) {
            try {
                Class<?> c2 = tab.getClass();
                Field f2 = c2.getDeclaredField("mView");
                f2.setAccessible(true);
                View tabView = (View) f2.get(tab);
                c2 = tabView.getClass();
                f2 = c2.getDeclaredField("mTextView");
                f2.setAccessible(true);
                TextView text = (TextView) f2.get(tabView);

                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                text.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Class<?> c2 = tab.getClass();
                Field f2 = c2.getDeclaredField("mView");
                f2.setAccessible(true);
                View tabView = (View) f2.get(tab);
                c2 = tabView.getClass();
                f2 = c2.getDeclaredField("mTextView");
                f2.setAccessible(true);
                TextView text = (TextView) f2.get(tabView);

                text.setTypeface(Typeface.DEFAULT);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                text.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only in search mode; in browse mode the same button shows a search icon and does
     * nothing here.
     */
    private void onSearchDismissed(Object o) throws Exception {
        if (viewMode == MODE_SEARCH) {
            searchEditText.clearFocus();
            hideKeyboard();
            u0();
        }
    }

    /**
     * On a grant, re-posts the sticky FoodTrackingEvent with its original source and "Scan" as the
     * method. Since the bus keeps one sticky event per class, this replaces the earlier one. It
     * then starts capture for selectedDate. A denial only shows a toast.
     */
    private void onScanPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            TrackEvents.FoodTrackingEvent foodTrackingEvent = eventBusHolder.getValue().getStickyEvent
                    (TrackEvents.FoodTrackingEvent.class);
            if (foodTrackingEvent != null) {
                eventBusHolder.getValue().postSticky(new TrackEvents.FoodTrackingEvent(
                        foodTrackingEvent.source, "Scan"));
            }

            EventBus2.dispatchAll(new FilterEvent(false));

            FragmentsActivity.startCapture(requireActivity(), selectedDate, "Search");
        } else {
            showToast("Permission denied!");
        }
    }

    /**
     * Returns false so the editor's default action handling still runs after the keyboard is
     * hidden for a search action.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            QMUIKeyboardHelper.hideKeyboard(searchEditText);
        }
        return false;
    }

    private void setSearchText(String text) {
        searchEditText.setText(text);
    }

    /**
     * The same button scans in browse mode and clears the text in search mode. Clearing goes
     * through the debounced text watcher, which switches back to browse mode and browse icons
     * about 400 ms later.
     */
    private void onSearchActionClicked(Object o) throws Exception {
        if (viewMode == MODE_BROWSE) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permission subscription is added to lifecycleHelper so it is tied to the
            // fragment's lifecycle helper and not left dangling.
            lifecycleHelper.add(
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(
                                    this::onScanPermissionResult)
            );
        } else if (viewMode == MODE_SEARCH) {
            searchEditText.setText("");
        }
    }

    /**
     * The index is bounds-checked before the instanceof test. Only the recipe page opens the
     * recipe builder, which needs recipe feature access or else leads to the upgrade screen; every
     * other page opens the create-food screen. In meal-plan mode both forms get the plan data, so
     * mealPlanData must be non-null when mealPlanAddRemove is true.
     */
    private void onAddClicked(User me, Object o) throws Exception {
        if (currentTabIndex >= 0 && currentTabIndex < fragments.size() && fragments.get
                (currentTabIndex) instanceof FoodRecipeFragment) {
            // Adding recipe, check for PRO
            if (AppUtils.hasFeatureAccess(me, SearchSource.RECIPES)) {
                app.codeless.AppUtils.INSTANCE.startFragment(this, CreateRecipeFragment.newInstance(mealPlanAddRemove
                        ? new CreateRecipeMode.CreateFromMealPlan(trackType.toMealType(), planData(mealPlanData))
                        : new CreateRecipeMode.Create(trackType.toMealType()), "Add - Food - " + getSelectedTabName()));
            } else {
                y0(UpgradeProFragment.newInstance(
                        "Add - Recipe",
                        new UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_BUILDER)
                ));
            }
        } else {
            app.codeless.AppUtils.INSTANCE.startFragment(this, CreateFoodFragmentFactory.INSTANCE.newInstance(mealPlanAddRemove
                    ? new CreateFoodMode.CreateFromMealPlan(trackType.toMealType(), planData(mealPlanData))
                    : new CreateFoodMode.Create(trackType.toMealType()),
                    "Add - Food - " + getSelectedTabName()));
        }
    }

    /** The meal plan's day, meal and plan as the create forms take them. */
    private static com.evdanor.itb.common.entities.MealPlanData planData(MealPlanData data) {
        // A null meal becomes 0; day and plan id are passed through unchanged.
        return new com.evdanor.itb.common.entities.MealPlanData(data.getDay(), data.getMeal() != null ? data.getMeal() : 0, data.getMealPlanId());
    }

    /**
     * Does nothing without a selection. Outside meal-plan mode it posts code 10, clears the
     * selection and, if the first-food task is not complete, opens the milestone screen for
     * premium or logged-in users or marks the task complete for the rest. In meal-plan mode it
     * only posts code 50 and leaves the selection as it is.
     */
    private void onTrackClicked(User me, Object o) throws Exception {
        if (selectedCount > 0) {
            if (!mealPlanAddRemove) {
                eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 10));
                resetSelection();

                if (!me.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD)) {
                    AppPreferences ex = KoinJavaComponent.get(AppPreferences.class);
                    if (ex.isPremium() || ex.isLoggedIn()) {
                        app.codeless.AppUtils.INSTANCE.startFragment(this, TrackMilestoneFragment.Companion
                                .newInstance());
                    } else {
                        eventBusHolder.getValue().post(new HomeEvents.CompleteTaskEvent(OnboardingTask
                                .TRACK_FIRST_FOOD));
                    }
                }
            } else {
                eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 50));
            }
        }
    }

    /**
     * Most recent user from the LiveData; the create and track click handlers read it at click
     * time, so they never use a stale user.
     */
    private User latestUser;

    /**
     * Runs on every emission of the user LiveData. Views are built on each view's first emission;
     * the click handlers read the latest user.
     */
    private void setupViews(User me) {
        latestUser = me;
        // A set adapter means the views were already built, so later emissions only refresh
        // latestUser and do not add tabs or click handlers twice.
        if (viewPager.getAdapter() != null) {
            return;
        }
        ClickThrottle.throttleClicks(createFoodButton, o -> onAddClicked(latestUser, o));

        ClickThrottle.throttleClicks(trackButton, o -> onTrackClicked(latestUser, o));

        addPlaceholderTabs(me);
        setupTabs(me);
    }

    /**
     * Posts code 40 with the last reported page, the same event back-press and page changes send,
     * before restoring the search bar.
     */
    private void onCancelClicked(Object o) throws Exception {
        eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 40));
        resetSelection();
    }

    private void onFavoriteClicked(Object o) throws Exception {
        if (selectedCount > 0) {
            eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 20));
            resetSelection();
        }
    }

    /**
     * Chooses the dialog text by the last reported page: page 4 uses the recipe strings, page 0
     * the recent-items strings, and any other page the food strings. Nothing happens with zero
     * items selected.
     */
    private void onDeleteClicked(Object o) throws Exception {
        if (selectedCount > 0) {
            String title;
            String message;
            if (eventPage == 4) {
                title = getString(R.string.delete_recipe);
                message = getString(R.string.delete_recipe_message);
            } else if (eventPage == 0) {
                title = getString(R.string.delete_recent);
                message = getString(R.string.delete_recent_message);
            } else {
                title = getString(R.string.delete_food);
                message = getString(R.string.delete_food_message);
            }

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(R.string.text_cancel, null)
                    .setPositiveButton(R.string.text_delete, this::onDeleteConfirmed)
                    .show()
                    .getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        }
    }

    /**
     * Confirming posts code 30 and clears the selection; Cancel has no listener and just closes
     * the dialog.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        eventBusHolder.getValue().post(new TrackEvents.FoodOperateEvent(eventPage, 30));
        resetSelection();
    }

    /**
     * Runs at most once per 400 ms pause in typing: typing "egg" quickly gives one call with
     * "egg". It picks browse or search mode from the text, posts FoodSearchEvent with the text,
     * source and camel-case meal name, sends the AddFoodSearch analytics event, and then refreshes
     * the icons.
     */
    private void onSearchTextChanged(CharSequence seq) throws Exception {
        if (TextUtils.isEmpty(seq)) {
            viewMode = MODE_BROWSE;
        } else {
            viewMode = MODE_SEARCH;
        }
        String trackTypeName = getTrackTypeName();
        String text = seq.toString();
        eventBusHolder.getValue().post(new TrackEvents.FoodSearchEvent(text, source, trackTypeName));

        User user = viewModelHolder.getValue().getCurrentUser();
        boolean smartSearch = user != null ? user.isSmartSearch : false;
        EventBus2.dispatchAll(
                new AddFoodSearch(
                        seq.toString(), trackType.toMealString(), getSelectedTabName(), source)
        );

        updateSearchIcons();
    }

    /**
     * Today's date, empty source, first page; the only factory that can set meal-plan mode and
     * data.
     */
    public static TrackFoodMenuFragment newInstanceToday(
            DiaryEntryType trackType, boolean quickSearch, boolean mealPlanAddRemove, MealPlanData mealPlanData) {
        return newInstance(DateTime.now(), trackType, "", quickSearch, 0, mealPlanAddRemove, mealPlanData);
    }

    public static TrackFoodMenuFragment newInstanceForDate(
            DateTime selectedDate, DiaryEntryType trackType, String source) {
        return newInstanceWithOptions(selectedDate, trackType, source, false, 0);
    }

    public static TrackFoodMenuFragment newInstanceWithOptions(
            DateTime selectedDate, DiaryEntryType trackType, String source, boolean quickSearch, int menuSelection) {
        return newInstance(selectedDate, trackType, source, quickSearch, menuSelection, false, null);
    }

    /**
     * Every factory ends here. These keys are read back in initClick, except menu_selection, which
     * only setupTabs reads to choose the starting page.
     */
    public static TrackFoodMenuFragment newInstance(
            DateTime selectedDate,
            DiaryEntryType trackType,
            String source,
            boolean quickSearch,
            int menuSelection,
            boolean mealPlanAddRemove,
            MealPlanData mealPlanData) {
        TrackFoodMenuFragment fragment = new TrackFoodMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_date", selectedDate);
        bundle.putInt("trackType", trackType.typeValue());
        bundle.putString("source", source);
        bundle.putBoolean("quick_search", quickSearch);
        bundle.putInt("menu_selection", menuSelection);
        bundle.putBoolean("is-mealplan_add_remove", mealPlanAddRemove);
        bundle.putParcelable("recipe-mealplan-data", mealPlanData);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TrackFoodMenuFragment newBreakfastInstance(boolean quickSearch) {
        return newInstanceWithOptions(DateTime.now(), DiaryEntryType.BREAKFAST, "", quickSearch, 0);
    }

    /**
     * Hides the choice bar, restores the search bar and slides the create button back into place.
     * It picks browse or search mode from the current text, so a search typed before selecting is
     * kept.
     */
    private void resetSelection() {
        choiceContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        selectedCount = 0;
        if (TextUtils.isEmpty(searchEditText.getText().toString())) {
            viewMode = MODE_BROWSE;
        } else {
            viewMode = MODE_SEARCH;
        }

        createFoodButton.animate()
                .translationY(0)
                .alphaBy(0f)
                .alpha(1f)
                .setDuration(500);
    }

    /**
     * Sets search and scan icons in browse mode and back and close icons in search mode; in select
     * mode the icons are left alone.
     */
    private void updateSearchIcons() {
        if (viewMode == MODE_BROWSE) {
            searchBackButton.setImageResource(R.drawable.ic_search_black);
            searchScanButton.setImageResource(R.drawable.ic_scan_black);
        } else if (viewMode == MODE_SEARCH) {
            searchBackButton.setImageResource(R.drawable.ic_back_black);
            searchScanButton.setImageResource(R.drawable.ic_close_black);
        }
    }

    private void updateSearchHint() {
        // Index 0 is the first page, the results page, in every tab layout setupTabs builds, so it
        // always gets the restaurant-inclusive hint.
        if (currentTabIndex == 0) {
            searchEditText.setHint(R.string.hint_search_food_restaurants);
        } else {
            searchEditText.setHint(R.string.hint_search_food);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_menu;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initClick() {
        // Missing arguments leave the fields at their defaults; trackType would then stay null,
        // which setupTabs cannot handle.
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedDate = (DateTime) arguments.getSerializable("selected_date");
            // A missing trackType value falls back to 0 before conversion to a meal type.
            trackType = DbConverters.toMealType(arguments.getInt("trackType", 0));
            source = arguments.getString("source", "");
            quickSearch = arguments.getBoolean("quick_search", false);
            mealPlanAddRemove = arguments.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = arguments.getParcelable("recipe-mealplan-data");
        }

        ClickThrottle.throttleClicks(searchBackButton, this::onSearchDismissed);
        ClickThrottle.throttleClicks(searchScanButton, this::onSearchActionClicked);

        // Tied to the view lifecycle owner, so the observer and the setupViews calls end when the
        // view is destroyed.
        viewModelHolder.getValue().getUserLiveData()
                .observe(getViewLifecycleOwner(), this::setupViews);

        // Keeps up to four pages on each side of the current one alive, so switching nearby tabs
        // does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);

        ClickThrottle.throttleClicks(cancelButton, this::onCancelClicked);

        ClickThrottle.throttleClicks(favoriteButton, this::onFavoriteClicked);

        ClickThrottle.throttleClicks(deleteButton, this::onDeleteClicked);

        searchEditText.setOnEditorActionListener(this::onSearchEditorAction);

        // A sticky voice-tracking event pre-fills the search. The recognized food's name is
        // preferred over the raw keyword, and nothing is filled when both are empty.
        String keyword = null;
        TrackEvents.VoiceTrackingEvent voiceRecommendationEvent = eventBusHolder.getValue().getStickyEvent
                (TrackEvents.VoiceTrackingEvent.class);
        if (voiceRecommendationEvent != null) {
            Food food = voiceRecommendationEvent.food;
            if (food != null) {
                keyword = food.name;
            } else if (!Strings.isNullOrEmpty(voiceRecommendationEvent.keyword)) {
                keyword = voiceRecommendationEvent.keyword;
            }
        }
        if (!Strings.isNullOrEmpty(keyword)) {
            final String searchKeyword = keyword;
            // Text is set after 300 ms. It goes through the same text-change path as typing, so it
            // only becomes a search event if the onResume subscription is active by then.
            rootView.postDelayed(() -> setSearchText(searchKeyword), 300);
        }

        // During onboarding the analytics origin is cleared.
        if (SettingsManager.getInstance().isOnboarding()) {
            AnalyticsState.Companion.setOrigin(null);
        }
    }

    @Override
    protected void initView(View rootView) {
        choiceContainer = rootView.findViewById(R.id.cl_choice_container);
        cancelButton = rootView.findViewById(R.id.ib_choice_cancel);
        choiceCountText = rootView.findViewById(R.id.tv_choice_count);
        trackButton = rootView.findViewById(R.id.ib_choice_track);
        favoriteButton = rootView.findViewById(R.id.ib_choice_favorite);
        deleteButton = rootView.findViewById(R.id.ib_choice_delete);

        searchContainer = rootView.findViewById(R.id.rl_search_container);
        searchBackButton = rootView.findViewById(R.id.ib_search_back);
        searchScanButton = rootView.findViewById(R.id.ib_search_scan);
        searchEditText = rootView.findViewById(R.id.edit_search_food);

        tabLayout = rootView.findViewById(R.id.tl_tabs_parent);
        viewPager = rootView.findViewById(R.id.vp_fragments_container);
        createFoodButton = rootView.findViewById(R.id.fab_create_food);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The disposable is set back to null so onResume always builds a fresh subscription.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // skipInitialValue stops the text already in the field when resuming from being posted
        // again as a new search; the debounce runs on the main thread, which the view updates in
        // onSearchTextChanged need.
        searchDisposable = RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged);

        trackFoodSearch();
    }

    /**
     * Subscribes to PopBackEvent, whatever the method name says; it logs the call and then calls
     * u0.
     */
    @Subscribe
    public void onVoiceTrackingEvent(TrackEvents.PopBackEvent event) {
        Timber.tag("><><><").i("onVoiceTrackingEvent()");
        u0();
    }

}
