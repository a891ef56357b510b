/*
 * Shows the user's favorite foods and, when the account has recipe access, their favorite recipes
 * in one list, and applies the bulk actions posted over the event bus for page 2. initClick lets
 * the base class set up the list first, then reads the launch arguments, observes the view model's
 * favorite lists and triggers their first load. Each emission is forwarded to adapter2 once
 * createAdapter has built it, and createAdapter seeds the adapter with whatever had already
 * loaded. Row taps either toggle multi-choice and post a FoodMultiChoiceEvent, or open a tracking
 * screen for the food or recipe. Searches and an upgrade event reload the lists with the current
 * keywords.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FavoriteAdapter;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.eventbus.GlobalEvent;
import com.evdanor.itb.common.eventbus.TrackEvents;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.SearchSource;

import app.util4.AppUtils;
import timber.log.Timber;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.ResultCallback;

public class FoodFavoriteFragment extends FoodFragmentControl {
    private MealPlanData mealPlanData;
    /**
     * Set from the launch arguments and passed, together with mealPlanData, to each tracking
     * screen opened from this list.
     */
    private boolean isMealPlanAddRemove = false;

    /**
     * Typed reference to the adapter built in createAdapter; it stays null until the base class
     * has a user to build it with.
     */
    private FavoriteAdapter adapter2;
    /**
     * Resolved on first getValue; it supplies the cached user and the saveItems call.
     */
    private final kotlin.Lazy<FoodStoreViewModel> foodStoreViewModel = lazyViewModel(this, FoodStoreViewModel.class);

    private static void postFavoritesUpgradeEvent() {
        EventBus.getDefault().post(new TrackEvents.FoodUpgradeEvent("Add - Favorites"));
    }

    /**
     * Maps each state of the save started by operation 50. Loading shows a saving dialog and
     * success posts a PopBackEvent. An error closes the dialog and shows the resource's message,
     * or the generic error text when the message is null.
     */
    private void handleStatus(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.text_saving));
                break;
            case SUCCESS:
                EventBus.getDefault().post(new TrackEvents.PopBackEvent());
                break;
            case ERROR:
                dismissTipDialog();
                String msg = resource.message == null
                        ? getString(R.string.text_generic_error)
                        : resource.message;
                showTipDialog(3, msg);
                break;
        }
    }

    @Override
    protected void initClick() {
        // Must run first: the base class reads the date and meal type and builds the list, which
        // may already call createAdapter before the arguments below are read.
        super.initClick();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Defaults to an empty string when the key is absent, so once arguments exist the
            // analytics check in onFoodClick finds a non-null source until a search event replaces
            // it.
            source = bundle.getString("source", "");
            isMealPlanAddRemove = bundle.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = bundle.getParcelable("recipe-mealplan-data");
        }
        // The observer is registered before the load request so the first result reaches setFoods;
        // the empty keyword loads the unfiltered list.
        foodViewModel.getValue().getFavoriteFoods().observe(this, foods -> setFoods(this, foods));
        foodViewModel.getValue().loadFavoriteFoods("");
        foodViewModel.getValue().getFavoriteRecipes().observe(this, recipes -> setRecipes(this, recipes));
        User user = foodStoreViewModel.getValue().getCachedUser();
        // Favorite recipes are requested only when the cached user has recipe access; the recipe
        // observer above stays registered either way.
        if (AppUtils.hasFeatureAccess(user, SearchSource.RECIPES)) {
            foodViewModel.getValue().loadFavoriteRecipes(user.getId(), "");
        }
    }

    private void setFoodList(List<Food> foodList) {
        // adapter2 is null until createAdapter runs, which then shows the lists already loaded.
        if (adapter2 == null) {
            return;
        }
        adapter2.setFavoriteFoods(foodList);
    }

    private void setRecipeList(List<Recipe> recipeList) {
        if (adapter2 == null) {
            return;
        }
        adapter2.setFavoriteRecipes(recipeList);
    }

    @Subscribe
    public void foodOperateEvent(TrackEvents.FoodOperateEvent event) {
        // Only events posted for the favorites page (2) are handled here
        if (event.eventPage != 2) {
            return;
        }
        switch (event.operateType) {
            // Operation 10 adds the selection to the tracker for selectedDate. Foods and recipes
            // go through separate calls, and each success clears only its own selection before
            // leaving multi-choice.
            case 10:
                if (adapter2.getSelectedFoods().size() > 0) {
                    foodViewModel.getValue().addFoodsToTracker(selectedDate, trackType, adapter2.getSelectedFoods(), new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(@NonNull String message, Boolean data) {
                            super.onSuccess(message, data);
                            adapter2.clearSelection();
                            adapter2.setMultiChoice(false);
                        }
                    });
                }

                if (adapter2.getSelectedRecipes().size() > 0) {
                    // The recipe call needs the user, so the cached user is read at the moment of
                    // the operation.
                    User user = foodStoreViewModel.getValue().getCachedUser();
                    foodViewModel.getValue().addRecipesToTracker(selectedDate, user, adapter2.getSelectedRecipes(), new ResultCallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String message, String data) {
                            super.onSuccess(message, data);
                            adapter2.clearRecipeSelection();
                            adapter2.setMultiChoice(false);
                        }
                    });
                }
                break;
            // Operation 30 trashes only the selected foods. Selected recipes are left as they are,
            // and the call is made even when no food is selected.
            case 30:
                foodViewModel.getValue().trashFoods(adapter2.getSelectedFoods(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String message, String data) {
                        super.onSuccess(message, data);
                        adapter2.clearSelection();
                        adapter2.setMultiChoice(false);
                    }
                });
                break;
            // Operation 20 removes the favorite mark: foods go through setFoodsFavorite with
            // false, recipes through unfavoriteRecipes.
            case 20:
                if (adapter2.getSelectedFoods().size() > 0) {
                    foodViewModel.getValue().setFoodsFavorite(adapter2.getSelectedFoods(), false, new ResultCallback<String>() {
                        @Override
                        public void onSuccess(@NonNull String message, String data) {
                            super.onSuccess(message, data);
                            adapter2.clearSelection();
                            adapter2.setMultiChoice(false);
                        }
                    });
                }
                if (adapter2.getSelectedRecipes().size() > 0) {
                    // The recipe call shows a progress dialog on start and closes it on failure
                    // and again on finish.
                    foodViewModel.getValue().unfavoriteRecipes(adapter2.getSelectedRecipes(), new ResultCallback<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showTipDialog(1, "UnFavorite...");
                        }

                        @Override
                        public void onSuccess(@NonNull String message, String data) {
                            super.onSuccess(message, data);
                            adapter2.setMultiChoice(false);
                            adapter2.clearRecipeSelection();
                            Timber.d("FoodFavoriteFragment:%s", "delete favorite" + data);
                        }

                        @Override
                        public void onFailure(@NonNull ApiException e) {
                            super.onFailure(e);
                            dismissTipDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissTipDialog();
                        }
                    });
                }
                break;
            // Operation 40 cancels multi-choice and drops both the food and the recipe selections.
            case 40:
                adapter2.clearSelection();
                adapter2.clearRecipeSelection();
                adapter2.setMultiChoice(false);
                break;
            // Operation 50 saves the selected foods and recipes, and routes each emitted Resource
            // through handleResource to handleStatus.
            case 50:
                List<Food> selectedFoods = adapter2.getSelectedFoods();
                List<Recipe> selectedRecipes = adapter2.getSelectedRecipes();
                foodStoreViewModel.getValue().saveItems(selectedFoods, selectedRecipes)
                        .observe(this, resource -> handleResource(this, resource));
                break;
        }
    }

    @Subscribe
    public void actionUpgradeProEvent(GlobalEvent.UserActionEvent event) {
        // Type 30 refreshes the adapter with the cached user, re-checks recipe access and reloads
        // favorite recipes filtered by the last search key. Unlike onSearch, this reload does not
        // depend on access.
        if (event.type == 30) {
            User user = foodStoreViewModel.getValue().getCachedUser();
            adapter2.setUser(user);
            adapter2.setRecipesEnabled(AppUtils.hasFeatureAccess(user, SearchSource.RECIPES));
            foodViewModel.getValue().loadFavoriteRecipes(user.getId(), this.searchKey);
        }
    }

    @Override
    protected void onSearch(String keywords, String source, String meal) {
        // Foods are reloaded with the keywords every time, recipes only when the cached user has
        // recipe access. The source and meal parameters are not read here because foodSearchEvent
        // has already stored them.
        foodViewModel.getValue().loadFavoriteFoods(keywords);
        User user = foodStoreViewModel.getValue().getCachedUser();
        if (AppUtils.hasFeatureAccess(user, SearchSource.RECIPES)) {
            foodViewModel.getValue().loadFavoriteRecipes(user.getId(), keywords);
        }
    }

    @Override
    public FoodAdapter createAdapter(VirtualLayoutManager layoutManager, @NonNull User user) {
        // Called by the base class once a non-null user is known. The listeners below read
        // adapter2, so it is assigned before they are registered.
        adapter2 = new FavoriteAdapter(
                context,
                layoutManager,
                user
        );
        adapter2.setOnItemClickListener(new FoodAdapter.OnFoodClickListener() {
            @Override
            public void onFoodCheck(Food item) {
                hideKeyboard();
                adapter2.setMultiChoice(true);
                adapter2.toggleFoodCheck(item);
                // isCheck already holds the state after toggling, so the event carries 10 when the
                // food became checked and 20 when it became unchecked, tagged with page 2.
                EventBus.getDefault().post(new TrackEvents.FoodMultiChoiceEvent(2,
                        item.isCheck ? 10 : 20));
            }

            @Override
            public void onFoodClick(Food item) {
                hideKeyboard();
                // The analytics event is sent only when both meal and source are known; the
                // tracking screen below opens in either case.
                if (meal != null && source != null) {
                    EventBus2.dispatchAll(new AddFoodSearchTapped(
                            searchKey,
                            meal,
                            "Favorite",
                            source
                    ));
                }

                y0(TrackFoodFragment.newInstance(item, selectedDate, trackType,
                        source, isMealPlanAddRemove, mealPlanData, "Favorite"));
            }
        });

        adapter2.setOnRecipeItemClickListener(new FoodAdapter.OnRecipeClickListener() {

            @Override
            public void onRecipeSelected(Recipe recipe) {
                adapter2.setMultiChoice(true);
                adapter2.toggleRecipeCheck(recipe);
                EventBus.getDefault().post(new TrackEvents.FoodMultiChoiceEvent(2,
                        recipe.isCheck ? 10 : 20));

            }

            @Override
            public void onRecipeInfo(Recipe recipe) {
                hideKeyboard();
                y0(TrackRecipeFragment.newInstance(recipe, selectedDate, trackType,
                        source, "", isMealPlanAddRemove, mealPlanData));
            }
        });
        adapter2.setOnUpgradeListener(() -> FoodFavoriteFragment.showFavoritesUpgrade());
        // Seeds the new adapter with the lists loaded before it existed, because setFoodList and
        // setRecipeList drop updates while adapter2 is null.
        adapter2.setFavoriteFoods(foodViewModel.getValue().getFavoriteFoods().getValue());
        adapter2.setFavoriteRecipes(foodViewModel.getValue().getFavoriteRecipes().getValue());
        return adapter2;
    }

    /**
     * Static forwarders like this one give the observer lambdas in initClick and foodOperateEvent
     * a route to the private instance methods.
     */
    public static void handleResource(FoodFavoriteFragment f, Resource resource) {
        f.handleStatus(resource);
    }

    public static void setRecipes(FoodFavoriteFragment f, List<Recipe> recipes) {
        f.setRecipeList(recipes);
    }

    public static void showFavoritesUpgrade() {
        postFavoritesUpgradeEvent();
    }

    public static void setFoods(FoodFavoriteFragment f, List<Food> foods) {
        f.setFoodList(foods);
    }
}
