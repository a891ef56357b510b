/*
 * Shows weight-loss plan cards in a RecyclerView, one WeightLossBean per row. The card whose plan
 * value equals selectedPlanValue is highlighted, and taps go to an optional
 * WeightLossClickListener. Rows are inflated as WeightLossViewHolder and filled in
 * onBindViewHolder, which reads the shared public fields items, selectedPlanValue and listener
 * each time it runs.
 */
package com.evdanor.itb.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.WeightLossBean;

import tracker.WeightLossViewHolder;
import tracker.WeightLossClickListener;

import java.util.ArrayList;

public class WeightLossCardAdapter extends RecyclerView.Adapter {

    /**
     * Read only while binding, so a new value changes the highlight of a row just when that row is
     * bound again.
     */
    public int selectedPlanValue;
    /**
     * Raw list that must hold only WeightLossBean objects, since binding casts every element; a
     * null list shows no rows.
     */
    public ArrayList items;
    public WeightLossClickListener listener;

    public void setOnItemClickListener(WeightLossClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_weight_loss_plan, parent, false);
        return new WeightLossViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        WeightLossViewHolder weightLossHolder = ((WeightLossViewHolder) holder);
        weightLossHolder.iconView.setImageResource(((WeightLossBean) items.get(position)).getIconId());
        weightLossHolder.proBadge.setVisibility(
                ((WeightLossBean) items.get(position)).isPro() ? View.VISIBLE : View.GONE);
        weightLossHolder.titleView.setText(((WeightLossBean) items.get(position)).getTitle());
        weightLossHolder.contentView.setText(((WeightLossBean) items.get(position)).getContent());
        weightLossHolder.typeView.setText(((WeightLossBean) items.get(position)).getType());
        weightLossHolder.quabetroCareBadge.setVisibility(
                ((WeightLossBean) items.get(position)).isQuabetroCare() ? View.VISIBLE : View.GONE);
        // Exactly one outline style is applied on every bind, so recycled rows never keep a stale
        // highlight; several cards are highlighted if they share the selected plan value.
        if (((WeightLossBean) items.get(position)).getLossPlanValue() == selectedPlanValue) {
            weightLossHolder.background.setBackgroundResource(R.drawable.bg_radius_outline_blue);
        } else {
            weightLossHolder.background.setBackgroundResource(R.drawable.bg_radius_outline_none);
        }

        // The card's plan value and the position captured at bind time, so clicks report that index until
        // the row is rebound. With no listener set, clicks do nothing.
        weightLossHolder.itemView.setOnClickListener(
                v -> {
                    if (listener != null) {
                        listener.onItemClick(((WeightLossBean) items.get(position)).getLossPlanValue(), position);
                    }
                });
    }
}
