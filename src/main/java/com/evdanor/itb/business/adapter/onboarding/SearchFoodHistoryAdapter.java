/*
 * Shows past search strings as item_food_search_history rows and reports a tapped string to an
 * optional OnHistoryClickListener. Null entries are shown and reported as empty strings.
 */
package com.evdanor.itb.business.adapter.onboarding;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;

public final class SearchFoodHistoryAdapter extends BaseRecyclerAdapter<String> {
    private OnHistoryClickListener listener;

    public SearchFoodHistoryAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_food_search_history;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        //noinspection ConstantConditions
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        // Null items become an empty string, so neither the text view nor the listener receives
        // null.
        tvName.setText(item != null ? item : "");
        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHistoryClick(item != null ? item : "");
            }
        });
    }

    /**
     * Receives the text of the tapped history entry.
     */
    public interface OnHistoryClickListener {
        void onHistoryClick(String name);
    }

    @Nullable
    public final OnHistoryClickListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable OnHistoryClickListener listener) {
        this.listener = listener;
    }
}
