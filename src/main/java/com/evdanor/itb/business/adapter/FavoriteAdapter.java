package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.food.RecipeSavedAdapter;
import com.evdanor.itb.business.adapter.food.SubSortAdapter;
import com.evdanor.itb.business.adapter.food.UpgradeProAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;

import java.util.ArrayList;
import java.util.List;

import layout.DefaultLayoutParams;
import listener.UpgradeListener;

/**
 * The Favorites tab's list, written from FoodFavoriteFragment's calls: the favorite foods, then the
 * favorite recipes, or the upgrade card where the user has no recipe access. In multi-choice mode a
 * tap checks a row; the checked rows are the selection the tab tracks, unfavorites, deletes or saves.
 */
public class FavoriteAdapter extends FoodAdapter {
    private final SubSortAdapter foodsAdapter;
    private final UpgradeProAdapter upgradeAdapter;
    private RecipeSavedAdapter recipesAdapter;
    private boolean multiChoice;

    public FavoriteAdapter(Context context, VirtualLayoutManager layoutManager, User user) {
        super(context, layoutManager, user);
        foodsAdapter = new SubSortAdapter(new DefaultLayoutParams(), context, user);
        upgradeAdapter = new UpgradeProAdapter(new DefaultLayoutParams(), context);
        getAdapter().addAdapter(foodsAdapter);
        setUser(user);
    }

    /** The recipe section counts points with the user's plan: it is built again for a changed user. */
    public void setUser(User user) {
        List<Recipe> recipes = recipesAdapter == null ? null : new ArrayList<>(recipesAdapter.items);
        if (recipesAdapter != null) {
            getAdapter().removeAdapter(recipesAdapter);
        }
        recipesAdapter = new RecipeSavedAdapter(new DefaultLayoutParams(), context,
                context.getString(R.string.recipes), user);
        recipesAdapter.updateDataList(recipes);
        recipesAdapter.setEditMode(multiChoice);
        recipesAdapter.setOnItemClickListener(recipeRows);
        getAdapter().addAdapter(recipesAdapter);
    }

    /** Without recipe access the recipes give way to the upgrade card. */
    public void setRecipesEnabled(boolean enabled) {
        getAdapter().removeAdapter(upgradeAdapter);
        if (!enabled) {
            recipesAdapter.updateDataList(null);
            getAdapter().addAdapter(upgradeAdapter);
        }
    }

    public void setOnItemClickListener(OnFoodClickListener listener) {
        foodsAdapter.setOnItemClickListener(listener);
    }

    public void setOnRecipeItemClickListener(OnRecipeClickListener listener) {
        recipeClickListener = listener;
    }

    public void setOnUpgradeListener(UpgradeListener listener) {
        upgradeAdapter.setOnUpgradeListener(listener);
    }

    public void setFavoriteFoods(List<Food> foods) {
        foodsAdapter.updateDataList(foods);
    }

    public void setFavoriteRecipes(List<Recipe> recipes) {
        recipesAdapter.updateDataList(recipes);
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
        foodsAdapter.setEditMode(multiChoice);
        recipesAdapter.setEditMode(multiChoice);
    }

    /** The row's check flag is already flipped by its section: the row is redrawn with it. */
    public void toggleFoodCheck(Food food) {
        foodsAdapter.notifyItemChanged(foodsAdapter.items.indexOf(food));
    }

    public void toggleRecipeCheck(Recipe recipe) {
        recipesAdapter.notifyDataSetChanged();
    }

    public List<Food> getSelectedFoods() {
        return checkedFoods(foodsAdapter.items);
    }

    public List<Recipe> getSelectedRecipes() {
        return checkedRecipes(recipesAdapter.items);
    }

    public void clearSelection() {
        clearFoods(foodsAdapter);
    }

    public void clearRecipeSelection() {
        for (Recipe recipe : recipesAdapter.items) {
            recipe.isCheck = false;
        }
        recipesAdapter.notifyDataSetChanged();
    }
}
