/*
 * Lays out one section of a virtual-layout RecyclerView as a title header at position 0, one row
 * per food in data, and an optional load-more footer at the end. getItemCount and getItemViewType
 * both read editMode and hasMore, so the footer exists only when more pages remain and editing is
 * off. Taps and long presses on rows go to a FoodAdapter.OnFoodClickListener. In edit mode a tap
 * toggles the shared Food's isCheck before reporting it.
 */
package com.evdanor.itb.business.adapter.food;

import com.evdanor.itb.common.listener.OnLoadMoreListener;
import listener.LoadNextListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.ext.FoodExtKt;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.evdanor.itb.common.utils.FoodFormatter;

public class ResultsSubAdapter extends BaseDelegateAdapter<Food> {

    /**
     * bindItem reads its loss plan and isUseDecimals for every food row, so it must be non-null
     * once data holds foods.
     */
    private final User user;

    private final String title;
    private boolean editMode;
    private boolean hasMore;
    /**
     * Passed to onLoadNext on a footer tap; it starts at 1 and is never advanced here, only
     * replaced through setPageIndex.
     */
    private int pageIndex = 1;
    private boolean highlighted;
    private FoodAdapter.OnFoodClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private LoadNextListener loadNextListener;

    public ResultsSubAdapter(DefaultLayoutParams layoutHelper, Context context, String title, User user) {
        super(layoutHelper, context, null);
        this.title = title;
        this.user = user;
    }

    /**
     * The progress bar's visibility serves as a busy flag: a listener is called only while the bar
     * is GONE, and the bar is then shown, so repeated taps start nothing until the footer is
     * rebound. When loadMoreListener is set the bar is already VISIBLE at the second check, so
     * loadNextListener runs only if loadMoreListener is null.
     */
    private void onLoadMoreClick(ProgressBar pb, View view) {
        if (pb.getVisibility() == View.GONE) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
                pb.setVisibility(View.VISIBLE);
            }
        }
        if (pb.getVisibility() == View.GONE) {
            if (loadNextListener != null) {
                loadNextListener.onLoadNext(pageIndex);
                pb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With no listener set, a tap does nothing and isCheck is left unchanged.
     */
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
     * Always returns true, so the long press is consumed and no ordinary click follows. In edit
     * mode it changes nothing.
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
        if (3 == viewType) {
            holder.setText(R.id.tv_food_list_title, title);
        } else if (5 == viewType) {
            ProgressBar pb = (ProgressBar) holder.getView(R.id.pb_loading);
            // Hiding the bar on every bind re-arms the footer, because onLoadMoreClick ignores
            // taps while the bar is visible.
            pb.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,
                    highlighted ? R.color.color_white : R.color.transparent));
            holder.getItemView().setOnClickListener(view -> onLoadMoreClick(pb, view));
        } else if (4 == viewType) {
            // Subtracts 1 for the header, so position 1 shows data[0] and position 3 shows
            // data[2].
            Food item = data.get(position - 1);
            ImageView iv = (ImageView) holder.getView(R.id.iv_food_check);
            TextView tvName = (TextView) holder.getView(R.id.tv_food_name);
            TextView tvSubTitle = (TextView) holder.getView(R.id.tv_food_description);

            iv.setVisibility(editMode ? View.VISIBLE : View.GONE);
            iv.setSelected(item.isCheck);

            SpannableStringBuilder nameStyle = new SpannableStringBuilder(item.name);
            // The appended spaces separate the name from the icon; for verified foods the span
            // from length-1 to length replaces the second space with the 14dp check drawable.
            nameStyle.append("  ");
            if (item.isVerified) {
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_checked, null);
                int size = DisplayUtils.dpToPx(14, context);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    // ImageSpan.ALIGN_CENTER exists only from API 29, so older systems use
                    // baseline alignment.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        nameStyle.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                                nameStyle.length() - 1, nameStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        nameStyle.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                                nameStyle.length() - 1, nameStyle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tvName.setText(nameStyle);
            tvSubTitle.setText(FoodFormatter.getFoodDescription(item));

            double points = FoodExtKt.getPoints(item, user.getLossPlan());
            holder.setText(R.id.tv_food_points, FoodFormatter.formatPoints(user.isUseDecimals, points));

            // Listeners are set again on each bind so that a recycled holder reports the Food now
            // at this position.
            holder.getItemView().setOnClickListener(view -> onItemClick(item, view));
            holder.getItemView().setOnLongClickListener(view -> ResultsSubAdapter.this.onItemLongClick(item, view));
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows, not even the header. Otherwise the count is header +
        // foods + footer. For example, 3 foods with hasMore and no edit mode give 3 + 1 + 1 = 5,
        // and 4 in edit mode.
        return data == null || data.size() == 0 ? 0 : data.size() + 1 + (editMode || !hasMore ? 0 : 1);
    }

    // 3: title header, 5: load-more footer, 4: food row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 3;
        } else if (!editMode && hasMore && position == data.size() + 1) {
            return 5;
        }
        return 4;
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == 3) {
            return R.layout.item_food_list_title;
        } else if (viewType == 5) {
            return R.layout.layout_load_more;
        }
        return R.layout.item_food_results;
    }

    /**
     * A full refresh is needed because edit mode changes both the row count and every row's check
     * icon.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * This setter and the next two do not notify the adapter, so the new value shows only after
     * the caller refreshes or the rows are rebound.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadNextListener(LoadNextListener loadNextListener) {
        this.loadNextListener = loadNextListener;
    }

    public void setOnItemClickListener(FoodAdapter.OnFoodClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
