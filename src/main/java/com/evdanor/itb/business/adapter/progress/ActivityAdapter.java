/*
 * Builds one row per period of activity history: formatted points, an optional step count and a
 * date label. The owner sets timeRange, rangeDays and showSteps before the list binds, and
 * bindItem reads them for every row. The date label of each row except the last compares its year
 * with the next item's, so the row a label depends on is the one that follows it.
 */
package com.evdanor.itb.business.adapter.progress;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.ActivityCompat;
import com.evdanor.itb.business.databinding.ItemProgressActivityBinding;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.common.utils.NutritionHelper;

import java.util.ArrayList;

public class ActivityAdapter extends BaseBindingAdapter<ItemProgressActivityBinding, ActivityCompat> {
    /**
     * Compared with 3 and 4 in bindItem to switch rows to month labels.
     */
    public int timeRange;
    public boolean showSteps;
    public int rangeDays;

    public ActivityAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_progress_activity;
    }

    @Override
    public final void bindItem(BaseBindingViewHolder holder, int position) {
        ActivityCompat item = (ActivityCompat) items.get(position);
        // Decimals appear only when a plan exists, that plan reports false from isCaloriesAble,
        // and the item asks for them; a null plan always gives whole-number text.
        boolean hasDecimalPoint = item.plan != null && !item.plan.isCaloriesAble() && item.useDecimals;
        String bitesValue = NutritionHelper.formatQuantity(item.points, hasDecimalPoint);
        ((ItemProgressActivityBinding) holder.binding).avgBites.setText(bitesValue);
        // With steps hidden the cell shows a dash rather than a formatted zero.
        String stepValue = showSteps
                ? NutritionHelper.formatQuantity(item.steps, false)
                : "-";
        ((ItemProgressActivityBinding) holder.binding).avgSteps.setText(stepValue);
        String date;
        // Range 3, and range 4 beyond 180 days, are labelled by month
        if (timeRange == 3
                || (timeRange == 4 && rangeDays > 180)) {
            date = DateUtils.format(item.trackerDate, "MMM yyyy");
        } else if (position != items.size() - 1) {
            if (DateUtils.isToday(item.trackerDate)) {
                date = "Today";
            } else if (item.trackerDate.getYear() != ((ActivityCompat) items.get(position + 1)).trackerDate.getYear()) {
                date = DateUtils.format(item.trackerDate, "MMM d, yyyy");
            } else {
                date = DateUtils.format(item.trackerDate, "MMM d");
            }
        } else {
            // The last row has no following row to compare with, so it always shows the full date
            // and is never labelled Today.
            date = DateUtils.format(item.trackerDate, "MMM d, yyyy");
        }
        ((ItemProgressActivityBinding) holder.binding).dateLabel.setText(date);
    }
}
