package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Restaurant;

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

    /** The adapter the screen's recycler view shows. */
    public DelegateAdapter getAdapter() {
        return delegateAdapter;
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

    public interface OnRestaurantClickListener {
        void onRestaurantClick(Restaurant restaurant);
    }
}
