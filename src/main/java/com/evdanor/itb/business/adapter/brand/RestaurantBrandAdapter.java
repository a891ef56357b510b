/*
 * Binds restaurant tiles on the shared brand tile layout: a logo thumbnail, the name, and the
 * restaurant's item total formatted with an "items" label. Margins are wider on tablets and are
 * reapplied on each bind.
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.FoodFormatter;

import de.DeviceUtils;

import app.imageloader.ImageLoader;

public class RestaurantBrandAdapter extends BaseRecyclerAdapter<Restaurant> {

    private ImageLoader imageLoader;
    private boolean useTabletLayout;

    public RestaurantBrandAdapter(@NonNull Context context, @NonNull ImageLoader imageLoader) {
        super(context, null);
        this.imageLoader = imageLoader;
        // Tablet layout is decided once from the constructor context.
        useTabletLayout = DeviceUtils.isTablet(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_food_brand;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Restaurant item) {
        imageLoader.loadThumbnail(mContext, item.getLogo(), holder.getView(R.id.tv_brand_icon));
        holder.setText(R.id.tv_brand_title, item.getName());
        // Passes false and "items" to FoodFormatter.formatValue; SnackBrandAdapter passes true
        // there when the plan counts carbs.
        holder.setText(R.id.tv_brand_description, FoodFormatter.formatValue(false, item.getTotal(), "items"));

        // Margins are 16/4/4 dp on tablets and 8/2/2 dp on phones, reapplied because holders are
        // recycled.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getItemView().getLayoutParams();
        params.leftMargin = DisplayUtils.dpToPx(useTabletLayout ? 16 : 8, mContext);
        params.rightMargin = DisplayUtils.dpToPx(useTabletLayout ? 4 : 2, mContext);
        params.topMargin = DisplayUtils.dpToPx(useTabletLayout ? 4 : 2, mContext);
        holder.getItemView().setLayoutParams(params);
    }
}
