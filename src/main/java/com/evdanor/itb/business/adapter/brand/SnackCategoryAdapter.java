/*
 * Keeps the shown restaurants and a separate list of checked ones, and draws each row's name with
 * the selected state and a leading check icon when that row is checked. selectRestaurant and
 * deselectRestaurant change the front of the shown list and the checked list together, while
 * toggleRestaurant changes only the checked list. Each of these three redraws every row.
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.Restaurant;

import java.util.ArrayList;
import java.util.List;

public class SnackCategoryAdapter extends BaseRecyclerAdapter<Restaurant> {
    /**
     * Checked entries. bindData tests membership with List.contains, so equals decides which rows
     * show as checked.
     */
    private List<Restaurant> checkedRestaurants = new ArrayList<>();

    public SnackCategoryAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Restaurant restaurant) {
        TextView tvRestaurantName = (TextView) holder.findView(R.id.tv_snack_category);
        holder.setText(R.id.tv_snack_category, restaurant.getName());

        if (checkedRestaurants.contains(restaurant)) {
            tvRestaurantName.setSelected(true);
            Drawable drawableChecked = ContextCompat.getDrawable(mContext, R.drawable.ic_filter_checked);
            tvRestaurantName.setCompoundDrawablesWithIntrinsicBounds(drawableChecked, null, null, null);
        } else {
            tvRestaurantName.setSelected(false);
            tvRestaurantName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_brand_snack;
    }

    /**
     * Returns the live list, so a caller's edits change which rows show as checked, but nothing is
     * redrawn until a notify call.
     */
    public List<Restaurant> getCheckedRestaurants() {
        return checkedRestaurants;
    }

    public void selectRestaurant(Restaurant pick) {
        // Compares by reference with the first shown item only, so a pick already shown further
        // down is inserted again at position 0.
        if (mData.get(0) != pick) {
            mData.add(0, pick);
        }
        // Matching here is by id, so an entry with the same id that is already checked is not
        // added twice.
        if (!containsRestaurant(pick)) {
            checkedRestaurants.add(pick);
        }
        notifyDataSetChanged();
    }

    public void toggleRestaurant(Restaurant pick) {
        if (checkedRestaurants.contains(pick)) {
            checkedRestaurants.remove(pick);
        } else {
            checkedRestaurants.add(pick);
        }
        notifyDataSetChanged();
    }

    public void deselectRestaurant(Restaurant pick) {
        // Removes the pick from the shown list only when it is that same object at position 0. The
        // checked-list test matches by id, but the removal itself uses equals.
        if (mData.get(0) == pick) {
            mData.remove(pick);
        }
        if (containsRestaurant(pick)) {
            checkedRestaurants.remove(pick);
        }
        notifyDataSetChanged();
    }

    public boolean containsSelectedId(String id) {
        for (Restaurant restaurant : checkedRestaurants) {
            // Counts only checked entries whose min and max filters are both 0. A null id never
            // matches.
            if (restaurant.getMinFilter() == 0 && restaurant.getMaxFilter() == 0 && id != null && id.equals(restaurant.getId())) {
                return true;
            }
        }
        return false;
    }

    public boolean containsRestaurant(Restaurant query) {
        for (Restaurant restaurant : checkedRestaurants) {
            if (query.getId().equals(restaurant.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * One checked entry with a min filter of 5 gives false. Adding a second checked entry of any
     * kind gives true, and an empty list gives false.
     */
    public boolean hasValidSelection() {
        // Not valid if only a single min/max filter entry is selected
        if (checkedRestaurants.size() == 1 && (checkedRestaurants.get(0).getMaxFilter() > 0 || checkedRestaurants.get(0).getMinFilter() > 0)) {
            return false;
        }
        return checkedRestaurants.size() > 0;
    }
}
