/*
 * Builds one row per weight entry: the date, the current weight, the change, the running total
 * lost and an optional milestone badge. Weight and change go through AppUtils.formatWeight with
 * the item's unit. The running total is converted here from pounds to kilograms when that unit is
 * chosen.
 */
package com.evdanor.itb.business.adapter.progress;

import app.util.AppUtils;

import android.view.View;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.ProgressCompat;
import com.evdanor.itb.business.databinding.ItemProgressWeightBinding;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.db.enums.WeightUnit;
import com.evdanor.itb.common.entities.MilestoneType;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.widget.milestone.MilestoneTypeResKt;

import java.util.ArrayList;
import java.util.Locale;

public class WeightAdapter extends BaseBindingAdapter<ItemProgressWeightBinding, ProgressCompat> {

    public WeightAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_progress_weight;
    }

    @Override
    public final void bindItem(BaseBindingViewHolder holder, int position) {
        ProgressCompat item = (ProgressCompat) items.get(position);
        ItemProgressWeightBinding binding = (ItemProgressWeightBinding) holder.binding;
        // Only month and a two-digit day are shown, with no year, unlike the food and activity
        // rows.
        binding.dateLabel.setText(DateUtils.isToday(item.trackerDate) ? "Today" : DateUtils.format(item.trackerDate, "MMM dd"));
        // The suffix comes from unitStr on the item, so the item has to keep it in step with
        // weightUnit.
        binding.weightLabel.setText(AppUtils.formatWeight(item.weightLbs, item.weightUnit) + " " + item.unitStr);
        binding.changeLabel.setText(AppUtils.formatWeight(item.changedWeightLbs, item.weightUnit) + " " + item.unitStr);

        // Loss is shown as a negative change, converted from pounds when needed
        double totalLosses = 0.0 - item.totalLostLbs;
        // Pounds are divided by 2.20462 for kilograms; totalLostLbs 11.0 becomes -11.0, then
        // -4.9895, and is shown as "-5.0".
        double totalLossesInUnit = item.weightUnit == WeightUnit.KILOGRAMS ? totalLosses / 2.20462 : totalLosses;
        // The + flag makes a gain (a negative totalLostLbs) print with a leading plus, and
        // Locale.US keeps a period as the decimal mark.
        binding.totalLabel.setText(String.format(Locale.US, "%+.1f", totalLossesInUnit) + " " + item.unitStr);

        // Milestones.
        if (item.milestoneType == MilestoneType.WEIGHT_NONE) {
            // INVISIBLE rather than GONE keeps the badge's space, so rows with and without badges
            // line up.
            binding.milestoneIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.milestoneIcon.setVisibility(View.VISIBLE);
            binding.milestoneIcon.setImageResource(MilestoneTypeResKt.smallBadge(item.milestoneType));
        }
    }
}
