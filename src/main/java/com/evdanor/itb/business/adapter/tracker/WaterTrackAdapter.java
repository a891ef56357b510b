/*
 * Shows one water-tracking row drawn with Compose. bindItem takes the WaterTrackInfo at the bound
 * position and sets the row's ComposeView content to a composable lambda built from
 * PreferencesContent with 5, that info and this adapter.
 */
package com.evdanor.itb.business.adapter.tracker;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.selrovan.account.preferences.PreferencesContent;
import com.selrovan.tracker.watertracker.WaterTrackInfo;

import tracker.MenuItemClickListener;

import layout.DefaultLayoutParams;

import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class WaterTrackAdapter extends BaseDelegateAdapter<WaterTrackInfo> {
    public MenuItemClickListener menuItemClickListener;

    public WaterTrackAdapter(DefaultLayoutParams layoutParams, Context mContext) {
        super(layoutParams, mContext);
    }

    public final void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // Reports one row even when items is empty, so items needs at least one entry before
        // binding, because bindItem reads items.get(0).
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return 130;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_tracker_water;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position,
                            int viewType) {
        // Read before the holder null check, so a missing entry fails even when no view is found.
        WaterTrackInfo waterTrackInfo = items.get(position);
        if (holder != null) {
            ComposeView composeView = (ComposeView) holder.findView(R.id.compose_view);
            if (composeView != null) {
                // DisposeOnDetachedFromWindow disposes the composition when the view leaves the
                // window.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE);
                // Calling setContent on each bind replaces the previous composition content with
                // one built from the current info.
                composeView.setContent(
                        (Function2) ComposableLambdaKt.composableLambdaInstance(
                                -728069286, true, new PreferencesContent(5, waterTrackInfo, this))
                );
            }
        }
    }
}
