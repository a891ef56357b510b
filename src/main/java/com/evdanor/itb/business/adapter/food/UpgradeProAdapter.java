/*
 * Supplies a single fixed upgrade card to a virtual-layout RecyclerView and forwards taps on it to
 * an UpgradeListener, if one is set. It never reads its data list.
 */
package com.evdanor.itb.business.adapter.food;

import listener.UpgradeListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import layout.DefaultLayoutParams;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.common.utils.DisplayUtils;

public class UpgradeProAdapter extends BaseDelegateAdapter<String> {

    private UpgradeListener upgradeListener;

    public UpgradeProAdapter(DefaultLayoutParams layoutHelper, Context context) {
        super(layoutHelper, context, null);
    }

    public void setOnUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    private void onUpgradeClick(View view) {
        if (upgradeListener != null) {
            upgradeListener.onUpgrade();
        }
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, int position, int viewType) {
        // The cast assumes the item is laid out by VirtualLayoutManager. Margins of 8dp on the
        // sides, 10dp above and 2dp below are converted to pixels on each bind, then set back on
        // the view so the new margins take effect.
        holder.getItemView().setOnClickListener(this::onUpgradeClick);
        ViewGroup.MarginLayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = DisplayUtils.dpToPx(8, context);
        layoutParams.topMargin = DisplayUtils.dpToPx(10, context);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(2, context);
        holder.getItemView().setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_food_pro;
    }
}
