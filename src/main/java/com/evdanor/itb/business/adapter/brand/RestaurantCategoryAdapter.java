/*
 * Shows category chips that the user can multi-select. mData holds the shown categories and
 * selectedFoods holds the selection, which is drawn as each chip's selected state. addFood puts a
 * category at the head of the list and selects it, removeFood drops it from the head and deselects
 * it, and toggleFood flips its selection. Each of these refreshes the whole list.
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;
import android.widget.TextView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.BrandFood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RestaurantCategoryAdapter extends BaseRecyclerAdapter<BrandFood> {

    /**
     * Kept apart from the shown list; contains and remove match by equals, while containsFood
     * matches by id.
     */
    private final List<BrandFood> selectedFoods = new ArrayList<>();

    public RestaurantCategoryAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_brand_snack;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BrandFood item) {
        TextView textView = (TextView) holder.findView(R.id.tv_snack_category);
        holder.setText(R.id.tv_snack_category, item.name);
        textView.setSelected(selectedFoods.contains(item));
    }

    public List<BrandFood> getSortedSelectedFoods() {
        // Sorts in place using BrandFood's natural order and returns the internal list itself, so
        // callers see and can change the selection.
        Collections.sort(selectedFoods);
        return selectedFoods;
    }

    public void addFood(BrandFood food) {
        // Prepends only if the head is not this same instance, e.g. adding one object twice leaves
        // a single copy on top, while an equal but distinct object is prepended again.
        if (mData.isEmpty() || mData.get(0) != food) {
            mData.add(0, food);
        }

        // The id-based check keeps the same category from being selected twice.
        if (!containsFood(food)) {
            selectedFoods.add(food);
        }
        notifyDataSetChanged();
    }

    public void toggleFood(BrandFood food) {
        // Toggling uses equals-based contains, unlike containsFood, which compares ids.
        if (selectedFoods.contains(food)) {
            selectedFoods.remove(food);
        } else {
            selectedFoods.add(food);
        }
        notifyDataSetChanged();
    }

    public void removeFood(BrandFood food) {
        // The item is removed from the list only when it is the head instance; otherwise the list
        // is left unchanged.
        if (!mData.isEmpty() && mData.get(0) == food) {
            mData.remove(food);
        }

        if (containsFood(food)) {
            selectedFoods.remove(food);
        }
        notifyDataSetChanged();
    }

    public boolean containsFood(BrandFood target) {
        for (BrandFood food : selectedFoods) {
            // Assumes target.id is non-null.
            if (target.id.equals(food.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Examples: no selection gives false, a single category with maxFilter 5 gives false, and one
     * plain category or any two categories give true.
     */
    public boolean isSelectionValid() {
        // a single selection that only carries a min/max filter does not count
        return !(selectedFoods.size() == 1 &&
                (selectedFoods.get(0).maxFilter > 0 || selectedFoods.get(0).minFilter > 0))
                && selectedFoods.size() > 0;
    }
}
