/*
 * Lists upgrade benefits as rows, each with a logo image and a line of text taken from an
 * UpgradeProBean. Row height is set on every bind: 56dp on tablets and 44dp otherwise. A null list
 * is shown as an empty list.
 */
package com.evdanor.itb.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.UpgradeProBean;

import com.evdanor.itb.common.utils.DisplayUtils;

import de.DeviceUtils;

import java.util.List;

public class UpgradeProAdapter extends RecyclerView.Adapter<UpgradeProAdapter.UpgradeProViewHolder> {

    private List<UpgradeProBean> beans;
    /**
     * Captured from the parent in onCreateViewHolder and used in onBindViewHolder for the tablet
     * check and dp conversion, so binding relies on a holder having been created first.
     */
    private Context context;


    @NonNull
    @Override
    public UpgradeProViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upgrade_pro, viewGroup, false);
        return new UpgradeProViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UpgradeProViewHolder holder, int i) {
        // The adapter position indexes directly into beans.
        UpgradeProBean bean = beans.get(i);
        holder.logo.setImageResource(bean.getLogoResId());
        holder.content.setText(bean.getContent());
        // Fresh params on each bind: full width, with the height converted from 56dp on tablets or
        // 44dp otherwise to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(DeviceUtils.isTablet(context) ? 56 : 44, context));
        holder.itemParent.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return beans == null ? 0 : beans.size();
    }

    /**
     * Looks up the row views once per holder, so binding does not repeat the findViewById calls.
     */
    static class UpgradeProViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView logo;
        TextView content;

        public UpgradeProViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.ll_item_parent);
            logo = itemView.findViewById(R.id.iv_logo);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
