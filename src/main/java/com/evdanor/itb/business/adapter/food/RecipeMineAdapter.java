/*
 * Lists the user's recipes under a title row, with an optional trailing load-more row, and sends
 * taps to a listener. Position 0 is the title, positions 1 to n map to dataList index position -
 * 1, and position n + 1 is the load-more row while not in edit mode and hasMore is set. Edit mode
 * shows check icons, makes taps toggle a recipe's check flag instead of opening it, and drops the
 * load-more row.
 */
package com.evdanor.itb.business.adapter.food;

import com.evdanor.itb.common.listener.OnLoadMoreListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import points.RecipePointsKt;
import com.evdanor.itb.common.utils.FoodFormatter;

public class RecipeMineAdapter extends BaseDelegateAdapter<Recipe> {
    private boolean hasMore;
    private boolean editMode;
    private String title;
    private User user;
    private FoodAdapter.OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;

    public RecipeMineAdapter(DefaultLayoutParams layoutHelper, Context context, String title, User user) {
        super(layoutHelper, context, null);
        this.title = title;
        this.user = user;
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 3:
                return R.layout.item_food_list_title;
            case 5:
                return R.layout.layout_load_more;
            case 4:
            default:
                return R.layout.item_food_results;
        }
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int itemViewType) {
        if (3 == itemViewType) {
            holder.setText(R.id.tv_food_list_title, title);
        } else if (5 == itemViewType) {
            ProgressBar pbLoading = holder.getView(R.id.pb_loading);
            // Each bind resets the spinner to hidden, which re-enables the load-more tap once rows
            // are rebound.
            pbLoading.setVisibility(View.GONE);
            holder.getItemView().setOnClickListener(view -> onLoadMoreClicked(pbLoading, view));
        } else if (4 == itemViewType) {
            Recipe item = dataList.get(position - 1);

            ImageView imgCheck = holder.getView(R.id.iv_food_check);
            TextView tvName = holder.getView(R.id.tv_food_name);
            TextView tvDescription = holder.getView(R.id.tv_food_description);

            imgCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
            imgCheck.setSelected(item.isCheck);

            tvName.setText(!TextUtils.isEmpty(item.name) ? item.name : "");
            tvDescription.setText(FoodFormatter.formatRecipeDescription(item));

            // Points are computed at each bind from the recipe and the user's loss plan with the
            // fixed argument 1.0. They are then formatted with or without decimals according to
            // the user's setting.
            double points = RecipePointsKt.calculatePoints(item, user.getLossPlan(), 1.0);
            holder.setText(R.id.tv_food_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

            holder.getItemView().setOnClickListener(view -> onItemClicked(item, view));
            holder.getItemView().setOnLongClickListener(view -> onItemLongClicked(item, view));
        }
    }

    private void onLoadMoreClicked(ProgressBar progressBar, View view) {
        // The visible spinner acts as an in-flight flag, so repeated taps are ignored until a
        // rebind hides it again. Without a listener the spinner stays hidden.
        if (progressBar.getVisibility() == View.GONE) {
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onItemClicked(Recipe item, View view) {
        if (null != itemClickListener) {
            if (editMode) {
                // The check flag is flipped on the recipe object itself before the listener hears
                // of it.
                item.isCheck = !item.isCheck;
                itemClickListener.onItemCheckChanged(item);
            } else {
                itemClickListener.onItemClick(item);
            }
        }
    }

    private boolean onItemLongClicked(Recipe item, View view) {
        // Outside edit mode a long press checks the recipe and reports it. Returning true in every
        // case consumes the press, so no ordinary click follows.
        if (null != itemClickListener && !editMode) {
            item.isCheck = true;
            itemClickListener.onItemCheckChanged(item);
        }
        return true;
    }

    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        // Full refresh, because edit mode changes both the check icons and the row count.
        notifyDataSetChanged();
    }

    // 3: title row, 4: recipe row, 5: load-more row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        } else if (!editMode && hasMore && position == dataList.size() + 1) {
            // With 3 recipes, hasMore set and edit mode off, there are 5 rows and position 4 is
            // the load-more row.
            return 5;
        }
        return 4;
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            // With no recipes, the title row is hidden too.
            return 0;
        }
        return dataList.size() + 1 + (editMode || !hasMore ? 0 : 1);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(FoodAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
