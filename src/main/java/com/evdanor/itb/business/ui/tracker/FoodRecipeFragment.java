/*
 * Recipe tab of the food search. It builds a RecipeAdapter fed from the shared food view model's
 * recipe-search LiveData, and recipe loading depends on the cached user's RECIPES feature access.
 * A check on a recipe toggles multi-selection and posts a FoodMultiChoiceEvent, while the info tap
 * opens TrackRecipeFragment. Bulk actions arrive as FoodOperateEvents with eventPage 4 and, by
 * operateType, add, favorite, delete or save the checked recipes, or just clear the selection. A
 * UserActionEvent of type 30 refreshes the user and reloads the current search.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.adapter.RecipeAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.SearchSource;

import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;
import app.util4.AppUtils;
import callback.ResultCallback;
import kotlin.Lazy;
import log.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FoodRecipeFragment extends FoodFragmentControl {
    /**
     * Created in createAdapter and dereferenced by initClick and every handler below, so it must
     * exist before any of them runs.
     */
    private RecipeAdapter adapter4;
    private boolean mealPlanAddRemove = false;
    private MealPlanData mealPlanData;
    /**
     * Null only when the fragment has no arguments bundle, because getString with a default
     * returns "" for a missing or null value. While null, onRecipeInfo skips its analytics.
     */
    private String source2;

    private final Lazy<FoodStoreViewModel> storeViewModel = lazyViewModel(this, FoodStoreViewModel.class);

    @Override
    protected void initClick() {
        super.initClick();
        Bundle data = getArguments();
        if (data != null) {
            source2 = data.getString("source", "");
            mealPlanAddRemove = data.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = data.getParcelable("recipe-mealplan-data");
        }

        User user = storeViewModel.getValue().getCachedUser();
        adapter4.setRecipesEnabled(AppUtils.hasFeatureAccess(user, SearchSource.RECIPES));

        // The observer is registered whatever the access. The initial empty-query load runs only
        // with RECIPES access, so without it no recipes are requested.
        foodViewModel.getValue().getSearchRecipes().observe(this, this::showRecipes);
        if (AppUtils.hasFeatureAccess(user, SearchSource.RECIPES)) {
            foodViewModel.getValue().loadRecipeSearch("");
        }
    }

    @Override
    public FoodAdapter createAdapter(VirtualLayoutManager layoutManager, @NonNull User user) {
        adapter4 = new RecipeAdapter(context, layoutManager, user);
        adapter4.setOnItemClickListener(new FoodAdapter.OnRecipeClickListener() {
            @Override
            public void onRecipeSelected(Recipe recipe) {
                hideKeyboard();
                adapter4.setSelectionMode(true);
                adapter4.toggleRecipe(recipe);
                TrackEvents.FoodMultiChoiceEvent event;
                if (recipe.isCheck) {
                    // The 4 is the same value foodOperateEvent compares eventPage against. 10 is
                    // posted when the toggle left the recipe checked and 20 when it left it
                    // unchecked.
                    event = new TrackEvents.FoodMultiChoiceEvent(4, 10);
                } else {
                    event = new TrackEvents.FoodMultiChoiceEvent(4, 20);
                }
                EventBus.getDefault().post(event);
            }

            @Override
            public void onRecipeInfo(Recipe recipe) {
                hideKeyboard();
                // user is the createAdapter argument captured by this listener, not the user
                // refreshed later by actionUpgradeProEvent. Equal ids give "My Recipe", anything
                // else "Saved Recipe".
                boolean isMine = user.getId().equals(recipe.userId);
                if (meal != null && source2 != null) {
                    EventBus2.dispatchAll(new AddFoodSearchTapped(
                        searchKey, meal, "Recipes", source2));
                }
                y0(
                        TrackRecipeFragment.newInstance(
                                recipe,
                                selectedDate,
                                trackType,
                                source2,
                                isMine ? "My Recipe" :
                                        "Saved Recipe",
                                mealPlanAddRemove,
                                mealPlanData));
            }
        });
        // Registered as the adapter's upgrade listener. Its tag differs from the one
        // FoodResultFragment posts.
        adapter4.setOnUpgradeListener(FoodRecipeFragment::postUpgradeEvent);
        return adapter4;
    }

    @Override
    protected void onSearch(String text, String type, String mealName) {
        // The cached user is re-read on each search, so access granted later takes effect without
        // rebuilding the adapter.
        User user = storeViewModel.getValue().getCachedUser();
        if (AppUtils.hasFeatureAccess(user, SearchSource.RECIPES)) {
            foodViewModel.getValue().loadRecipeSearch(text);
        }
    }

    @Subscribe
    public void actionUpgradeProEvent(GlobalEvent.UserActionEvent event) {
        // Only type 30 is handled. The adapter gets the fresh cached user and its recipe
        // enablement, and the current searchKey is reloaded without the access check used in
        // initClick and onSearch.
        if (event.type == 30) {
            User user = storeViewModel.getValue().getCachedUser();
            adapter4.setUser(user);
            adapter4.setRecipesEnabled(AppUtils.hasFeatureAccess(user, SearchSource.RECIPES));
            foodViewModel.getValue().loadRecipeSearch(searchKey);
        }
    }

    @Subscribe
    public void foodOperateEvent(TrackEvents.FoodOperateEvent event) {
        // The user is fetched for every event, though only case 10 passes it on.
        User user = storeViewModel.getValue().getCachedUser();
        if (event.eventPage == 4) {
            switch (event.operateType) {
                case 10:
                    // Adds the checked recipes for selectedDate. The selection is cleared and
                    // selection mode left only on success; nothing here clears them on failure.
                    foodViewModel.getValue().addRecipesToTracker(selectedDate, user, adapter4.getCheckedRecipes(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String tag, String data) {
                            super.onSuccess(tag, data);
                            adapter4.clearSelection();
                            adapter4.setSelectionMode(false);
                        }
                    });
                    break;
                case 30:
                    // Shows a progress tip when the request starts and dismisses it in both
                    // onFinish and onFailure. The selection is cleared only on success.
                    foodViewModel.getValue().deleteRecipes(adapter4.getCheckedRecipes(), new ResultCallback<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showTipDialog(1, "Deleting...");
                        }

                        @Override
                        public void onSuccess(@NonNull String tag, String data) {
                            super.onSuccess(tag, data);
                            adapter4.clearSelection();
                            adapter4.setSelectionMode(false);

                            Logger.d("FoodRecipeFragment: %s", "delete recipes" + data);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissTipDialog();
                        }

                        @Override
                        public void onFailure(@NonNull ApiException e) {
                            super.onFailure(e);
                            dismissTipDialog();
                        }
                    });
                    break;
                case 50:
                    // Saving from this tab sends an empty food list and only the checked recipes.
                    // The returned LiveData drives handleSaveResult for progress, error and
                    // success.
                    List<Food> checkedFoods = java.util.Collections.emptyList();
                    List<Recipe> checkedRecipes = adapter4.getCheckedRecipes();
                    storeViewModel.getValue().saveItems(checkedFoods, checkedRecipes).observe(this, this::handleSaveResult);
                    break;
                case 20:
                    // Same dialog and selection handling as the delete case, with a "Favorite..."
                    // tip.
                    foodViewModel.getValue().favoriteRecipes(adapter4.getCheckedRecipes(), new ResultCallback<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showTipDialog(1, "Favorite...");
                        }

                        @Override
                        public void onSuccess(@NonNull String tag, String data) {
                            super.onSuccess(tag, data);
                            adapter4.clearSelection();
                            adapter4.setSelectionMode(false);

                            Logger.d("FoodRecipeFragment: %s", "mark favorite" + data);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissTipDialog();
                        }

                        @Override
                        public void onFailure(@NonNull ApiException e) {
                            super.onFailure(e);
                            dismissTipDialog();
                        }
                    });
                    break;
                case 40:
                    // Cancels multi-selection locally, without any view-model call.
                    adapter4.clearSelection();
                    adapter4.setSelectionMode(false);
                    break;
            }
        }
    }

    private void handleSaveResult(Resource<Boolean> resource) {
        // LOADING shows a type-1 tip. ERROR dismisses it and shows a type-3 tip with the resource
        // message, falling back to a generic string when the message is null. SUCCESS posts
        // PopBackEvent.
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

    private static void postUpgradeEvent() {
        EventBus.getDefault().post(new TrackEvents.FoodUpgradeEvent("Add - Recipe"));
    }

    private void showRecipes(List recipes) {
        // The raw List from the LiveData goes straight to the adapter.
        adapter4.setRecipes(recipes);
    }
}
