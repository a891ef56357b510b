package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Restaurant;

import java.util.ArrayList;
import java.util.List;

/**
 * The food picker's list adapter. Written from the calls of the business.adapter.food adapters,
 * which read only its listener interfaces: a row tapped or checked in edit mode, and of the tabs'
 * base FoodFragmentControl, which shows its sections through getAdapter().
 */
public class FoodAdapter {
    protected final Context context;
    protected final User user;
    /** The sections of the list, laid out by the screen's VirtualLayoutManager. */
    private final DelegateAdapter delegateAdapter;

    public FoodAdapter(Context context, VirtualLayoutManager layoutManager, User user) {
        this.context = context;
        this.user = user;
        this.delegateAdapter = new DelegateAdapter(layoutManager);
    }

    /** The tab's recipe listener, which the recipe sections' rows reach through {@link #recipeRows}. */
    protected OnRecipeClickListener recipeClickListener;

    /** A recipe section's rows: a tap opens the recipe, a check (multi-choice tap, long press) selects it. */
    protected final OnItemClickListener<Recipe> recipeRows = new OnItemClickListener<Recipe>() {
        @Override
        public void onItemClick(Recipe item) {
            if (recipeClickListener != null) {
                recipeClickListener.onRecipeInfo(item);
            }
        }

        @Override
        public void onItemChecked(Recipe item) {
            onItemCheckChanged(item);
        }

        @Override
        public void onItemCheckChanged(Recipe item) {
            if (recipeClickListener != null) {
                recipeClickListener.onRecipeSelected(item);
            }
        }
    };

    /** The adapter the screen's recycler view shows. */
    public DelegateAdapter getAdapter() {
        return delegateAdapter;
    }

    /** The checked foods of a section: the selection that a tab's multi-choice actions take. */
    protected static List<Food> checkedFoods(List<Food> foods) {
        List<Food> checked = new ArrayList<>();
        for (Food food : foods) {
            if (food.isCheck) {
                checked.add(food);
            }
        }
        return checked;
    }

    /** Unchecks a food section's rows (the selection cleared) and redraws them. */
    protected static void clearFoods(BaseDelegateAdapter<Food> section) {
        for (Food food : section.items) {
            food.isCheck = false;
        }
        section.notifyDataSetChanged();
    }

    protected static List<Recipe> checkedRecipes(List<Recipe> recipes) {
        List<Recipe> checked = new ArrayList<>();
        for (Recipe recipe : recipes) {
            if (recipe.isCheck) {
                checked.add(recipe);
            }
        }
        return checked;
    }

    /**
     * A row of a local list: its foods (SubLocalAdapter) or recipes (RecipeMineAdapter,
     * RecipeSavedAdapter).
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);

        void onItemChecked(T item);

        void onItemCheckChanged(T item);
    }

    /**
     * A row of a search result list (ResultsSubAdapter, SubSortAdapter).
     */
    public interface OnFoodClickListener {
        void onFoodClick(Food food);

        void onFoodCheck(Food food);
    }

    /**
     * A recipe row of the tabs' lists: selected (checked in multi-choice) or opened.
     */
    public interface OnRecipeClickListener {
        void onRecipeSelected(Recipe recipe);

        void onRecipeInfo(Recipe recipe);
    }

    public interface OnRestaurantClickListener {
        void onRestaurantClick(Restaurant restaurant);
    }
}
