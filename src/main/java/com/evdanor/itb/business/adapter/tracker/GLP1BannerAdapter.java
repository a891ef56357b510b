/*
 * Shows each GLP banner item as one RecyclerView row that hosts Compose content. Every position
 * uses type 160 and a single layout. bindItem finds the ComposeView in that layout and sets its
 * content from the item and this adapter, and that composition is disposed when the view leaves
 * its window.
 */
package com.evdanor.itb.business.adapter.tracker;

import com.evdanor.itb.business.R;
import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.evdanor.itb.business.ui.home.HomeTrackerScrollHolder;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.selrovan.tracker.glp1.GLPBannerData;
import com.selrovan.account.preferences.PreferencesContent;

import layout.DefaultLayoutParams;

import kotlin.jvm.functions.Function2;

@StabilityInferred(parameters = 0)
public final class GLP1BannerAdapter extends BaseDelegateAdapter<GLPBannerData> {
    public HomeTrackerScrollHolder listener;

    @Override
    public final int getItemViewType(int position) {
        // A single type for all positions, so every item uses the banner layout.
        return 160;
    }

    @Override
    public final int getItemLayoutId(int type) {
        return R.layout.item_tracker_glp1_banner;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int position, int type) {
        // The item is read before the holder is checked, so a bad position fails even when the
        // holder is null.
        GLPBannerData stats = items.get(position);
        // A missing holder or ComposeView ends the bind quietly, leaving the row as it was.
        if (holder == null) {
            return;
        }
        ComposeView compose = (ComposeView) holder.findView(R.id.compose_view);
        if (compose == null) {
            return;
        }
        // The composition is disposed when the row detaches from its window. Setting the content
        // again on each bind rebuilds it for recycled views.
        compose.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE
        );
        // The content wraps a PreferencesContent built with code 4, the item and this adapter,
        // passed as a restartable composable lambda.
        compose.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -1242323626, true, new PreferencesContent(4, stats, this)
                )
        );
    }

    public GLP1BannerAdapter(DefaultLayoutParams layoutParams, Context context) {
        super(layoutParams, context);
    }
}
