package com.evdanor.itb.business.adapter;

import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.entities.Restaurant;

/**
 * The food picker's list adapter. Written from the calls of the business.adapter.food adapters,
 * which read only its listener interfaces: a row tapped or checked in edit mode.
 */
public class FoodAdapter {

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

    public interface OnRestaurantClickListener {
        void onRestaurantClick(Restaurant restaurant);
    }
}
