/*
 * Binds restaurant list rows with a logo thumbnail loaded through the injected ImageLoader, the
 * name, and the item total labelled "items".
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.FoodFormatter;

import app.imageloader.ImageLoader;

public class RestaurantListAdapter extends BaseRecyclerAdapter<Restaurant> {

    private final ImageLoader imageLoader;

    public RestaurantListAdapter(Context context, @NonNull ImageLoader imageLoader) {
        super(context, null);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_brand_restaurants;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Restaurant item) {
        // The thumbnail is loaded with the adapter's context into the row's icon view.
        imageLoader.loadThumbnail(mContext, item.getLogo(), holder.getView(R.id.iv_restaurant_icon));
        holder.setText(R.id.tv_restaurant_name, item.getName());
        // Formats the total the same way RestaurantBrandAdapter does, with false and "items".
        holder.setText(R.id.tv_restaurant_description, FoodFormatter.formatValue(false, item.getTotal(), "items"));
    }
}
