package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.food.FoodEmptyAdapter;
import com.evdanor.itb.business.adapter.food.SubSortAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;

import java.util.List;

import layout.DefaultLayoutParams;
import listener.UpgradeListener;

/**
 * The My Foods tab's list, written from FoodMineFragment's calls: the user's foods in the sorted
 * section (SubSortAdapter), or the empty card when there are none; in multi-choice mode a tap checks
 * a row, and the checked rows are the selection the tab tracks, favorites, deletes or saves.
 */
public class MineAdapter extends FoodAdapter {
    private final SubSortAdapter foodsAdapter;
    private final FoodEmptyAdapter emptyAdapter;

    public MineAdapter(Context context, VirtualLayoutManager layoutManager, User user) {
        super(context, layoutManager, user);
        foodsAdapter = new SubSortAdapter(new DefaultLayoutParams(), context, user);
        emptyAdapter = new FoodEmptyAdapter(new DefaultLayoutParams(), context, R.drawable.ic_empty_list,
                R.string.my_foods_empty_title, R.string.my_foods_empty_message, true);
        getAdapter().addAdapter(foodsAdapter);
        getAdapter().addAdapter(emptyAdapter);
    }

    public void setOnItemClickListener(OnFoodClickListener listener) {
        foodsAdapter.setOnItemClickListener(listener);
    }

    public void setOnUpgradeListener(UpgradeListener listener) {
        emptyAdapter.setOnUpgradeListener(listener);
    }

    public void setMyFoods(List<Food> foods) {
        emptyAdapter.setVisible(foods == null || foods.isEmpty());
        foodsAdapter.updateDataList(foods);
        getAdapter().notifyDataSetChanged();
    }

    public void setMultiChoiceMode(boolean multiChoice) {
        foodsAdapter.setEditMode(multiChoice);
        getAdapter().notifyDataSetChanged();
    }

    /** The row's check flag is already flipped by the section: the row is redrawn with it. */
    public void toggleFoodCheck(Food food) {
        foodsAdapter.notifyItemChanged(foodsAdapter.items.indexOf(food));
    }

    public List<Food> getSelectedFoods() {
        return checkedFoods(foodsAdapter.items);
    }

    public void clearSelection() {
        clearFoods(foodsAdapter);
    }
}
