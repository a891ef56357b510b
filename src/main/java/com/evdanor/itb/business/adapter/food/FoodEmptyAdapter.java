/*
 * Shows one empty-state row built from an image, a title and a subtitle resource given at
 * construction, plus an upgrade button whose taps go to an optional listener. The row is shown by
 * default and setVisible can hide it, while setProHidden hides or shows the button and redraws.
 */
package com.evdanor.itb.business.adapter.food;

import listener.UpgradeListener;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.widget.QDEmojiTextView;

public class FoodEmptyAdapter extends BaseDelegateAdapter<String> {
    @DrawableRes
    private int imageRes;
    @StringRes
    private int titleRes;
    @StringRes
    private int subtitleRes;

    /**
     * Drives getItemCount. setVisible changes it without notifying, so the host must refresh
     * afterwards.
     */
    private boolean visible = true;
    private boolean proHidden;

    private UpgradeListener upgradeListener;

    public FoodEmptyAdapter(DefaultLayoutParams layoutHelper, Context context, @DrawableRes int imageRes, @StringRes int titleRes, @StringRes int subtitleRes, boolean proHidden) {
        super(layoutHelper, context, null);
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.proHidden = proHidden;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_track_food_empty;
    }

    @Override
    protected void bindView(RecyclerViewHolder holder, int position, int viewType) {
        holder.setImageResource(R.id.iv_empty_image, imageRes);
        // The title and subtitle are looked up by resource id at each bind.
        holder.setText(R.id.tv_empty_title, context.getResources().getString(titleRes));
        QDEmojiTextView tvNoResults = holder.getView(R.id.tv_empty_subtitle);
        tvNoResults.setText(context.getResources().getString(subtitleRes));
        // The click listener is attached even when the button is hidden, but a hidden button
        // cannot be tapped.
        holder.setVisible(R.id.btn_empty_pro, !proHidden);
        holder.setClickListener(R.id.btn_empty_pro, this::onUpgradeClicked);
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the single row.
        return 2;
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setProHidden(boolean hidden) {
        proHidden = hidden;
        notifyDataSetChanged();
    }

    public void setOnUpgradeListener(UpgradeListener listener) {
        upgradeListener = listener;
    }

    private void onUpgradeClicked(View view) {
        // With no listener set, a tap does nothing.
        if (null != upgradeListener) {
            upgradeListener.onUpgrade();
        }
    }
}
