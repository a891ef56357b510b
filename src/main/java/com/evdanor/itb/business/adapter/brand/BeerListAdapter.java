/*
 * Binds beer rows: a thumbnail, a name with a " [ver]" marker for verified items, a formatted
 * description, and points computed from the item and the user's loss plan. A check icon reflects
 * item.isCheck and is visible only while showCheckbox is set.
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.FoodFormatter;
import com.evdanor.itb.widget.QDEmojiTextView;

import com.evdanor.itb.common.utils.DisplayUtils;

import app.imageloader.ImageLoader;

public class BeerListAdapter extends BaseRecyclerAdapter<BrandFood> {

    private final ImageLoader imageLoader;
    /**
     * Supplies the loss plan and the decimals preference; bindData dereferences it, so it must not
     * be null.
     */
    private final User user;
    /**
     * False by default, so check icons stay hidden until setShowCheckbox(true).
     */
    private boolean showCheckbox;

    public BeerListAdapter(@NonNull Context context, @NonNull ImageLoader imageLoader, User user) {
        super(context, null);
        this.imageLoader = imageLoader;
        this.user = user;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_brand_beers;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BrandFood item) {
        imageLoader.loadThumbnail(mContext, item.logo, holder.getView(R.id.iv_beers_icon));
        QDEmojiTextView tvBeerName = holder.getView(R.id.tv_beer_name);
        // Emoji are drawn 5dp smaller than their default size.
        tvBeerName.setQQFaceSizeAddon(-DisplayUtils.dpToPx(5, mContext));
        // An empty or null name gives empty text without the marker; e.g. a verified "Lager" shows
        // "Lager [ver]".
        tvBeerName.setText((TextUtils.isEmpty(item.name) ? "" : (item.name + (item.isVerified ? " [ver]" : ""))));
        holder.setText(R.id.tv_beer_description, FoodFormatter.formatDescription(item));
        // Points depend on both the item and the plan and are recomputed on each bind.
        double points = FoodExtKt.calculatePoints(item, user.getLossPlan());
        holder.setText(R.id.tv_beer_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

        ImageView ivBeerCheck = holder.getView(R.id.iv_beers_check);
        // The selected state is kept in step with isCheck even while the icon is hidden.
        ivBeerCheck.setSelected(item.isCheck);
        ivBeerCheck.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
    }

    /**
     * This does not notify the adapter, so rows already bound keep their old visibility until they
     * are rebound.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }
}
