/*
 * Binds restaurant food rows: a name with a " [ver]" marker for verified items, a raw description,
 * and points computed from the item and the user's loss plan. A check icon reflects item.isCheck
 * and is shown only while showCheckbox is set.
 */
package com.evdanor.itb.business.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.FoodFormatter;
import com.evdanor.itb.widget.QDEmojiTextView;

import com.evdanor.itb.common.utils.DisplayUtils;

public class RestaurantFoodAdapter extends BaseRecyclerAdapter<BrandFood> {

    /**
     * Supplies the loss plan and the decimals preference; bindData dereferences it, so it must not
     * be null.
     */
    private final User user;
    /**
     * False by default, so check icons stay hidden until setShowCheckbox(true).
     */
    private boolean showCheckbox;

    public RestaurantFoodAdapter(Context context, User user) {
        super(context, null);
        this.user = user;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_food_restaurant;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BrandFood item) {
        QDEmojiTextView tvFoodName = holder.getView(R.id.tv_food_name);
        // Emoji are drawn 5dp smaller than their default size.
        tvFoodName.setQQFaceSizeAddon(-DisplayUtils.dpToPx(5, mContext));
        // An empty or null name gives empty text; a verified "Salad" shows "Salad [ver]".
        tvFoodName.setText((TextUtils.isEmpty(item.name) ? "" : (item.name + (item.isVerified ? " [ver]" : ""))));
        holder.setText(R.id.tv_food_description, item.description);
        double points = FoodExtKt.calculatePoints(item, user.getLossPlan());
        holder.setText(R.id.tv_food_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

        ImageView ivFoodCheck = holder.getView(R.id.iv_food_check);
        // The selected state follows isCheck even while the icon is hidden.
        ivFoodCheck.setSelected(item.isCheck);
        ivFoodCheck.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
    }

    /**
     * This does not notify the adapter, so rows already bound change only when rebound.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }
}
