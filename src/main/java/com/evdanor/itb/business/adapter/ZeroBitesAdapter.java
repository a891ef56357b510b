package com.evdanor.itb.business.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.food.FoodEmptyAdapter;
import com.evdanor.itb.business.adapter.food.ResultsSubAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.ZeroBitesSearch;
import com.evdanor.itb.common.listener.OnLoadMoreListener;

import java.util.List;

import layout.DefaultLayoutParams;

/**
 * The Zero Bites tab's list, written from FoodZeroBitesFragment's calls: the pages of the zero-bites
 * search under their title, with a load-more row while more pages stand, or the empty card once a
 * search found nothing. In operate mode a tap checks a row; the checked rows are the tab's selection.
 */
public class ZeroBitesAdapter extends FoodAdapter {
    private final ResultsSubAdapter foodsAdapter;
    private final FoodEmptyAdapter emptyAdapter;
    private final ZeroBitesSearch search = new ZeroBitesSearch();

    public ZeroBitesAdapter(Context context, VirtualLayoutManager layoutManager, User user, boolean searchLoaded) {
        super(context, layoutManager, user);
        foodsAdapter = new ResultsSubAdapter(new DefaultLayoutParams(), context, context.getString(R.string.zero_bites_title), user);
        emptyAdapter = new FoodEmptyAdapter(new DefaultLayoutParams(), context, R.drawable.ic_empty_list,
                R.string.empty_brands_title, R.string.empty_brands_message, true);
        emptyAdapter.setVisible(searchLoaded);
        getAdapter().addAdapter(foodsAdapter);
        getAdapter().addAdapter(emptyAdapter);
    }

    public void setOnItemClickListener(OnFoodClickListener listener) {
        foodsAdapter.setOnItemClickListener(listener);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        foodsAdapter.setLoadMoreListener(listener);
    }

    /** A page of the search: its first page replaces the list, a later one is added to it. */
    public void addSearchPage(ZeroBitesSearch page) {
        if (page == null) {
            return;
        }
        if (page.getPagination().getCurrentPage() <= 1) {
            search.replace(page);
        } else {
            search.add(page);
        }
        foodsAdapter.setHasMore(search.hasMorePages());
        foodsAdapter.updateDataList(search.getResults());
        emptyAdapter.setVisible(search.getResults().isEmpty());
        getAdapter().notifyDataSetChanged();
    }

    public void setSearchResults(ZeroBitesSearch page) {
        addSearchPage(page);
    }

    public void setOperateMode(boolean operateMode) {
        foodsAdapter.setEditMode(operateMode);
    }

    /** The row's check flag is already flipped by the section: the row is redrawn with it. */
    public void selectFood(Food food) {
        foodsAdapter.notifyDataSetChanged();
    }

    public List<Food> getOperateFoodList() {
        return checkedFoods(foodsAdapter.items);
    }

    public void clearSelection() {
        clearFoods(foodsAdapter);
    }
}
