/*
 * Lists local Food results with a points value computed for the user passed at construction, plus
 * an optional load-more footer. Check mode shows a selection box on each row and drops the footer
 * from the count. In that mode, taps toggle an item's isCheck flag and report it through
 * onItemChecked. Outside it, taps report onItemClick and a long press marks the item checked. When
 * the selection box is hidden, the name and description get a 15dp left margin.
 */
package com.evdanor.itb.business.adapter.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.listener.OnLoadMoreListener;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.PointsCalculator;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import layout.DefaultLayoutParams;

public class SubLocalAdapter extends BaseDelegateAdapter<Food> {
    private static final int TYPE_LIST = 4;
    private static final int TYPE_FOOTER = 5;

    private FoodAdapter.OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private User user;

    private boolean hasMore;
    private boolean checkMode;

    protected SubLocalAdapter(DefaultLayoutParams layoutHelper, Context context, User user) {
        super(layoutHelper, context, null);
        this.user = user;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer index equals the list size: with 10 foods, position 10 is the footer.
        if (position == items.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LIST;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_LIST:
                return R.layout.item_food_results;
            case TYPE_FOOTER:
                return R.layout.layout_load_more;
            default:
                return R.layout.item_food_results;
        }
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, final int position, int viewType) {
        if (TYPE_FOOTER == viewType) {
            // The footer only forwards taps; any paging state is kept by the listener.
            holder.itemView.setOnClickListener(view -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            });
            return;
        }

        final Food model = items.get(position);
        // 选择框
        ImageView ivCheck = holder.getView(R.id.iv_food_check);
        // 食物名称
        QDEmojiTextView tvFoodName = holder.getView(R.id.tv_food_name);
        // 描述
        TextView tvFoodDescription = holder.getView(R.id.tv_food_description);

        // 当选择模式时显示选择框，否则隐藏
        ivCheck.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        // 设置选择状态
        ivCheck.setSelected(model.isCheck);

        // Shrinks the emoji size in the name by 5dp converted to pixels.
        tvFoodName.setQQFaceSizeAddon(-QMUIDisplayHelper.dp2px(context, 5));
        // Null or empty names show nothing. Otherwise a verified food gets a " [ver]" suffix, so
        // Apple becomes "Apple [ver]".
        tvFoodName.setText(TextUtils.isEmpty(model.name) ? "" : model.name + (model.isVerified ? " [ver]" : ""));

        tvFoodDescription.setText(PointsCalculator.getFoodDescription(model));

        // 非选择模式时左边距为 15
        RelativeLayout.LayoutParams lpName = (RelativeLayout.LayoutParams) tvFoodName.getLayoutParams();
        RelativeLayout.LayoutParams lpDesc = (RelativeLayout.LayoutParams) tvFoodDescription.getLayoutParams();
        // Margins are set on every bind because a recycled row may still hold the other mode's
        // value.
        lpName.leftMargin = checkMode ? 0 : DisplayUtils.dpToPx(15, context);
        lpDesc.leftMargin = checkMode ? 0 : DisplayUtils.dpToPx(15, context);
        tvFoodName.setLayoutParams(lpName);
        tvFoodDescription.setLayoutParams(lpDesc);

        // The user from the constructor gives the points under its plan.
        double points = PointsCalculator.getFoodPoints(model, user.lossPlan);
        // Formatting follows the user's isUseDecimals setting.
        holder.setText(R.id.tv_food_points, PointsCalculator.formatPoints(user.isUseDecimals, points));

        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // 选择模式
                if (checkMode) {
                    // The flag is flipped on the model itself before the listener sees it, so the
                    // state survives rebinding.
                    model.isCheck = !model.isCheck;
                    itemClickListener.onItemChecked(model);
                } else {
                    itemClickListener.onItemClick(model);
                }
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            // 非选择模式下长按选中该项
            if (!checkMode && itemClickListener != null) {
                model.isCheck = true;
                itemClickListener.onItemChecked(model);
            }
            // Returning true consumes the long press in every case, so it is not also handled as a
            // click.
            return true;
        });

    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 0;
        }
        // The footer is counted only when more pages exist and check mode is off: 10 foods with
        // hasMore outside check mode gives 11.
        return items.size() + (checkMode || !hasMore ? 0 : 1);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(FoodAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
