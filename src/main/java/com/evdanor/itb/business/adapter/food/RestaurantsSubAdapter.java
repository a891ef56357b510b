/*
 * Shows a title row above a list of restaurants, each with a logo thumbnail, name and item total,
 * and folds lists longer than four behind a show-all row. Tapping show-all sets showAll and
 * redraws the full list, and loading new data through updateDataList folds it again. Restaurant
 * taps go to an optional listener.
 */
package com.evdanor.itb.business.adapter.food;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.FoodFormatter;

import java.util.List;

import app.imageloader.ImageLoader;

public class RestaurantsSubAdapter extends BaseDelegateAdapter<Restaurant> {
    private boolean iconHidden;
    private boolean showAll;
    /**
     * Picks the show-all row's background: white when set, transparent otherwise. The setter does
     * not notify, so the change takes effect on the next bind.
     */
    private boolean highlighted;

    private final ImageLoader imageLoader;

    private FoodAdapter.OnRestaurantClickListener restaurantClickListener;

    public RestaurantsSubAdapter(DefaultLayoutParams layoutHelper, @NonNull Context context, boolean iconHidden, @NonNull ImageLoader imageLoader) {
        super(layoutHelper, context, null);
        this.iconHidden = iconHidden;
        this.imageLoader = imageLoader;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 6:
                return R.layout.item_restaurant_title;
            case 5:
                return R.layout.layout_load_more;
            case 7:
            default:
                return R.layout.item_food_restaurants;
        }
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int viewType) {
        if (6 == viewType) {
            holder.setVisible(R.id.iv_restaurant_icon, !iconHidden);
        } else if (7 == viewType) {
            // Restaurant rows start at position 1, so the data index is position - 1.
            Restaurant item = dataList.get(position - 1);
            imageLoader.loadThumbnail(context, item.getLogo(), holder.getView(R.id.iv_restaurant_icon));
            holder.setText(R.id.tv_restaurant_name, item.getName());
            holder.setText(R.id.tv_restaurant_description, FoodFormatter.formatWithUnit(false, item.getTotal(), "items"));

            holder.getItemView().setOnClickListener(view -> onRestaurantClicked(item, view));
        } else if (5 == viewType) {
            ProgressBar pbLoading = holder.getView(R.id.pb_loading);
            pbLoading.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, highlighted ? R.color.color_white : R.color.transparent));
            holder.getItemView().setOnClickListener(this::onShowAllClicked);
        }
    }

    private void onShowAllClicked(View view) {
        // Once set, the row count grows to every restaurant plus the title, and position 5 becomes
        // an ordinary restaurant row.
        showAll = true;
        notifyDataSetChanged();
    }

    private void onRestaurantClicked(Restaurant item, View view) {
        if (null != restaurantClickListener) {
            restaurantClickListener.onRestaurantClick(item);
        }
    }

    public void setIconHidden(boolean hidden) {
        iconHidden = hidden;
        notifyDataSetChanged();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setOnRestaurantClickListener(FoodAdapter.OnRestaurantClickListener listener) {
        restaurantClickListener = listener;
    }

    @Override
    public void updateDataList(List<Restaurant> items) {
        super.updateDataList(items);
        // Reset after the superclass update, so each new list starts folded.
        showAll = false;
    }

    // 6: title row, 7: restaurant row, 5: show-all row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 6;
        } else if (dataList != null && dataList.size() > 4 && !showAll && position == 5) {
            return 5;
        }
        return 7;
    }

    @Override
    public int getItemCount() {
        boolean hasItems = dataList != null && dataList.size() > 0;
        boolean canCollapse = hasItems && dataList.size() > 4;

        if (!hasItems) {
            // No restaurants means no title row either.
            return 0;
        }

        // Collapsed: title, four restaurants and the show-all row
        if (canCollapse && !showAll) {
            // Seven folded restaurants give 6 rows: the title, indices 0 to 3 and the show-all
            // row. After show-all they give 8 rows. With exactly 4 restaurants there is no
            // folding, and there are 5 rows.
            return 6;
        }
        return dataList.size() + 1;
    }
}
