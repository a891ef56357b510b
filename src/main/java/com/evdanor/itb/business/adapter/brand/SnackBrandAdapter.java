/*
 * Binds snack brand tiles: a logo thumbnail, the name, and a value computed from the user's loss
 * plan whose label and format flag depend on that plan. Margins are wider on tablets and are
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
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.FoodFormatter;

import de.DeviceUtils;

import app.imageloader.ImageLoader;

public class SnackBrandAdapter extends BaseRecyclerAdapter<BrandFood> {

    private final ImageLoader imageLoader;
    private final boolean useTabletLayout;
    /**
     * Supplies the loss plan for every bind, so it must not be null.
     */
    private final User user;

    public SnackBrandAdapter(Context context, @NonNull ImageLoader imageLoader, User user) {
        super(context, null);
        this.imageLoader = imageLoader;
        this.useTabletLayout = DeviceUtils.isTablet(context);
        this.user = user;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_food_brand;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BrandFood item) {
        imageLoader.loadThumbnail(mContext, item.logo, holder.getView(R.id.tv_brand_icon));
        holder.setText(R.id.tv_brand_title, item.name);
        double points = FoodExtKt.calculatePoints(item, user.getLossPlan());
        // True when the plan uses net carbs or has calories off; e.g. calories off gives true, and
        // calories on without net carbs gives false.
        boolean useCarbs = user.getLossPlan().isNetCarbs() || !user.getLossPlan().isCaloriesAble();
        String label = "";
        // Label cases: calories on with net carbs gives "NETC", calories on without net carbs
        // gives "CAL", and calories off gives "BITES".
        if (user.getLossPlan().isCaloriesAble()) {
            label = user.getLossPlan().isNetCarbs() ? "NETC" : "CAL";
        } else {
            label = "BITES";
        }
        // The computed points are shown under the plan's label, using the carb flag from above.
        holder.setText(R.id.tv_brand_description, FoodFormatter.formatValue(useCarbs, points, label));

        // Margins are 16/4/4 dp on tablets and 8/2/2 dp on phones, reapplied because holders are
        // recycled.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getItemView().getLayoutParams();
        params.leftMargin = DisplayUtils.dpToPx(useTabletLayout ? 16 : 8, mContext);
        params.rightMargin = DisplayUtils.dpToPx(useTabletLayout ? 4 : 2, mContext);
        params.topMargin = DisplayUtils.dpToPx(useTabletLayout ? 4 : 2, mContext);
        holder.getItemView().setLayoutParams(params);
    }
}
