/*
 * Shows a list of foods with no header, one row per entry in data, plus a tap-to-load-more footer
 * after the last food when hasMore is true and edit mode is off. Row taps and long presses report
 * to a FoodAdapter.OnFoodClickListener. In edit mode a tap toggles each Food's isCheck flag before
 * reporting it.
 */
package com.evdanor.itb.business.adapter.food;

import com.evdanor.itb.common.listener.OnLoadMoreListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.FoodFormatter;
import com.evdanor.itb.widget.QDEmojiTextView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import com.evdanor.itb.common.utils.DisplayUtils;

public class SubSortAdapter extends BaseDelegateAdapter<Food> {

    private final User user;
    private OnLoadMoreListener loadMoreListener;
    private FoodAdapter.OnFoodClickListener itemClickListener;
    private boolean hasMore;
    private boolean editMode;

    public SubSortAdapter(DefaultLayoutParams layoutHelper, Context context, User user) {
        super(layoutHelper, context, null);
        this.user = user;
    }

    /**
     * Each tap on the footer calls onLoadMore; nothing here blocks repeated taps.
     */
    private void onLoadMoreClick(View view) {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void onItemClick(Food item, View view) {
        if (itemClickListener != null) {
            if (editMode) {
                item.isCheck = !item.isCheck;
                itemClickListener.onFoodCheck(item);
            } else {
                itemClickListener.onFoodClick(item);
            }
        }
    }

    /**
     * Returns true so the long press is consumed. Only outside edit mode does it mark the food
     * checked and report it.
     */
    private boolean onItemLongClick(Food item, View view) {
        if (!editMode && itemClickListener != null) {
            item.isCheck = true;
            itemClickListener.onFoodCheck(item);
        }
        return true;
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final int position, int viewType) {
        if (5 == viewType) {
            holder.getItemView().setOnClickListener(this::onLoadMoreClick);
        } else {
            // There is no header, so the adapter position indexes data directly.
            Food item = data.get(position);
            ImageView iv = (ImageView) holder.getView(R.id.iv_food_check);
            QMUIQQFaceView tvName = (QDEmojiTextView) holder.getView(R.id.tv_food_name);
            TextView tvSubTitle = (TextView) holder.getView(R.id.tv_food_description);

            iv.setVisibility(editMode ? View.VISIBLE : View.GONE);
            iv.setSelected(item.isCheck);
            // Passes minus 5dp, converted to pixels, as the face size addon of the name view.
            tvName.setQQFaceSizeAddon((-DisplayUtils.dpToPx(5, context)));
            // The ternary covers the whole concatenation: an empty or null name shows "", and
            // otherwise verified foods get " [ver]" appended, e.g. "Apple" becomes "Apple [ver]".
            tvName.setText(TextUtils.isEmpty(item.name) ? "" : item.name
                    + (item.isVerified ? " [ver]" : ""));
            tvSubTitle.setText(FoodFormatter.getFoodDescription(item));

            double points = FoodExtKt.getPoints(item, user.getLossPlan());
            holder.setText(R.id.tv_food_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

            holder.getItemView().setOnClickListener(view -> onItemClick(item, view));
            holder.getItemView().setOnLongClickListener(view -> SubSortAdapter.this.onItemLongClick(item, view));
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives no rows. For example, 3 foods with hasMore and no edit mode
        // count 4, and 3 otherwise.
        return data == null || data.size() == 0 ? 0 : data.size() + (editMode || !hasMore ? 0 : 1);
    }

    // 5: load-more footer, 4: food row
    @Override
    public int getItemViewType(int position) {
        // data.size() is returned as the footer type even in edit mode, but getItemCount leaves
        // that position out in that case, so it is only reached when the footer is counted.
        if (position == data.size()) {
            return 5;
        }
        return 4;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 5) {
            return R.layout.layout_load_more;
        }
        return R.layout.item_food_mine;
    }

    /**
     * Notifies a full change because the footer count and every check icon depend on edit mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(FoodAdapter.OnFoodClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
