/*
 * Binds each PlanItem into a grid cell inflated from item_plan, setting the cover and icon images,
 * the name and the short description. Holder creation and click dispatch come from
 * BaseRecyclerAdapter, so this subclass supplies only the layout id and the per-row binding.
 */
package com.evdanor.itb.widget.allplandialog;

import android.content.Context;
import android.view.View;

import com.evdanor.itb.common.adapter.BaseRecyclerAdapter;
import com.evdanor.itb.common.adapter.RecyclerViewHolder;
import com.evdanor.itb.widget.R;

import java.util.List;

public class AllPlanAdapter extends BaseRecyclerAdapter<PlanItem> {

    public AllPlanAdapter(Context context, List<PlanItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_plan;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, PlanItem item) {
        holder.setImageResource(R.id.iv_cover, item.getCoverImgRes());
        holder.setImageResource(R.id.iv_icon, item.getIconImgRes());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_desc, item.getShortDesc());
        boolean pro = item.isPro();
        // The null check lets a layout without a tv_pro view still bind. The badge is shown when
        // isPro() is true and set to GONE otherwise, so the row reclaims its space.
        View proView = holder.findView(R.id.tv_pro);
        if (proView != null) {
            proView.setVisibility(pro ? View.VISIBLE : View.GONE);
        }
    }
}
