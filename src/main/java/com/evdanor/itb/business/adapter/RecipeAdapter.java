package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.food.RecipeMineAdapter;
import com.evdanor.itb.business.adapter.food.RecipeSavedAdapter;
import com.evdanor.itb.business.adapter.food.UpgradeProAdapter;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layout.DefaultLayoutParams;
import listener.UpgradeListener;

/**
 * The Recipes tab's list, written from FoodRecipeFragment's calls: the user's own recipes, then the
 * saved ones, or the upgrade card where the user has no recipe access. In selection mode a tap checks
 * a row; the checked rows are the selection the tab tracks, deletes, favorites or saves.
 */
public class RecipeAdapter extends FoodAdapter {
    private final UpgradeProAdapter upgradeAdapter;
    private RecipeMineAdapter mineAdapter;
    private RecipeSavedAdapter savedAdapter;
    private User currentUser;
    private boolean selectionMode;

    public RecipeAdapter(Context context, VirtualLayoutManager layoutManager, User user) {
        super(context, layoutManager, user);
        upgradeAdapter = new UpgradeProAdapter(new DefaultLayoutParams(), context);
        setUser(user);
    }

    /** The sections count points with the user's plan: they are built again for a changed user. */
    public void setUser(User user) {
        List<Recipe> recipes = new ArrayList<>();
        if (mineAdapter != null) {
            recipes.addAll(mineAdapter.items);
            recipes.addAll(savedAdapter.items);
            getAdapter().removeAdapter(mineAdapter);
            getAdapter().removeAdapter(savedAdapter);
        }
        currentUser = user;
        mineAdapter = new RecipeMineAdapter(new DefaultLayoutParams(), context, context.getString(R.string.text_my_recipes), user);
        savedAdapter = new RecipeSavedAdapter(new DefaultLayoutParams(), context, context.getString(R.string.text_saved_recipes), user);
        mineAdapter.setOnItemClickListener(recipeRows);
        savedAdapter.setOnItemClickListener(recipeRows);
        getAdapter().addAdapters(0, Arrays.<DelegateAdapter.Adapter>asList(mineAdapter, savedAdapter));
        setRecipes(recipes);
        setSelectionMode(selectionMode);
    }

    /** The user's own recipes go to the first section, the others to the saved ones. */
    public void setRecipes(List<Recipe> recipes) {
        List<Recipe> mine = new ArrayList<>();
        List<Recipe> saved = new ArrayList<>();
        if (recipes != null) {
            for (Recipe recipe : recipes) {
                (currentUser.getId().equals(recipe.userId) ? mine : saved).add(recipe);
            }
        }
        mineAdapter.updateDataList(mine);
        savedAdapter.updateDataList(saved);
    }

    /** Without recipe access the recipes give way to the upgrade card. */
    public void setRecipesEnabled(boolean enabled) {
        getAdapter().removeAdapter(upgradeAdapter);
        if (!enabled) {
            setRecipes(null);
            getAdapter().addAdapter(upgradeAdapter);
        }
    }

    public void setOnItemClickListener(OnRecipeClickListener listener) {
        recipeClickListener = listener;
    }

    public void setOnUpgradeListener(UpgradeListener listener) {
        upgradeAdapter.setOnUpgradeListener(listener);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        mineAdapter.setEditMode(selectionMode);
        savedAdapter.setEditMode(selectionMode);
    }

    /** The row's check flag is already flipped by its section: the rows are redrawn with it. */
    public void toggleRecipe(Recipe recipe) {
        mineAdapter.notifyDataSetChanged();
        savedAdapter.notifyDataSetChanged();
    }

    public List<Recipe> getCheckedRecipes() {
        List<Recipe> checked = checkedRecipes(mineAdapter.items);
        checked.addAll(checkedRecipes(savedAdapter.items));
        return checked;
    }

    public void clearSelection() {
        for (Recipe recipe : getCheckedRecipes()) {
            recipe.isCheck = false;
        }
        toggleRecipe(null);
    }
}
