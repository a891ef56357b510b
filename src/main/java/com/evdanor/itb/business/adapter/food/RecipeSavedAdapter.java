/*
 * Lists saved recipes under a title row and forwards taps to a listener, with no load-more row.
 * Position 0 is the title and position p shows dataList index p - 1. Edit mode reveals check icons
 * and turns taps into check toggles, and setEditMode redraws every row.
 */
package com.evdanor.itb.business.adapter.food;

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
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import points.RecipePointsKt;
import com.evdanor.itb.common.utils.FoodFormatter;

public class RecipeSavedAdapter extends BaseDelegateAdapter<Recipe> {
    private boolean editMode;
    private String title;
    private User user;
    private FoodAdapter.OnItemClickListener itemClickListener;

    public RecipeSavedAdapter(DefaultLayoutParams layoutHelper, Context context, String title, User user) {
        super(layoutHelper, context, null);
        this.title = title;
        this.user = user;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every view type other than 3 gets the recipe row layout.
        if (3 == viewType) {
            return R.layout.item_food_list_title;
        }
        return R.layout.item_food_results;
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int itemViewType) {
        if (3 == itemViewType) {
            TextView textView = holder.getView(R.id.tv_food_list_title);
            textView.setText(title);
        } else if (4 == itemViewType) {
            // Offset by one for the title row, so with 2 recipes, positions 1 and 2 read indices 0
            // and 1.
            Recipe item = dataList.get(position - 1);

            ImageView imgCheck = holder.getView(R.id.iv_food_check);
            TextView tvName = holder.getView(R.id.tv_food_name);
            TextView tvDescription = holder.getView(R.id.tv_food_description);

            imgCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
            imgCheck.setSelected(item.isCheck);

            tvName.setText(!TextUtils.isEmpty(item.name) ? item.name : "");
            tvDescription.setText(FoodFormatter.formatRecipeDescription(item));

            // Points come from the recipe and the user's loss plan with the fixed argument 1.0,
            // and are formatted according to the user's decimals setting.
            double points = RecipePointsKt.calculatePoints(item, user.getLossPlan(), 1.0);
            holder.setText(R.id.tv_food_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

            holder.getItemView().setOnClickListener(view -> onItemClicked(item, view));
            holder.getItemView().setOnLongClickListener(view -> onItemLongClicked(item, view));
        }
    }

    private void onItemClicked(Recipe item, View view) {
        // Without a listener a tap changes nothing, not even the check flag. In edit mode the flag
        // is flipped on the recipe object before the listener is told.
        if (null != itemClickListener) {
            if (editMode) {
                item.isCheck = !item.isCheck;
                itemClickListener.onItemCheckChanged(item);
            } else {
                itemClickListener.onItemClick(item);
            }
        }
    }

    private boolean onItemLongClicked(Recipe item, View view) {
        // A long press checks the recipe only outside edit mode, yet always returns true, so the
        // press never falls through to a click.
        if (null != itemClickListener && !editMode) {
            item.isCheck = true;
            itemClickListener.onItemCheckChanged(item);
        }
        return true;
    }

    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        notifyDataSetChanged();
    }

    // 3: title row, 4: recipe row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        }
        return 4;
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            // An empty or null list hides the title row as well, so nothing is drawn.
            return 0;
        }
        return dataList.size() + 1;
    }

    public void setOnItemClickListener(FoodAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
