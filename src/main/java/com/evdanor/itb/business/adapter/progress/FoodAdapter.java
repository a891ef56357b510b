/*
 * Builds one row per period of food history: the total and the breakfast, lunch, dinner and snack
 * points, plus a date label. The owner sets timeRange and rangeDays before binding. Labels follow
 * the same rules as the activity rows, and each non-last row compares its year with the next
 * item's. That makes the label of a row depend on its neighbour's date as well as its own.
 */
package com.evdanor.itb.business.adapter.progress;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.bean.FoodCompat;
import com.evdanor.itb.business.databinding.ItemProgressFoodBinding;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import com.evdanor.itb.common.adapter.BaseBindingViewHolder;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.common.utils.NutritionHelper;

import java.util.ArrayList;

public class FoodAdapter extends BaseBindingAdapter<ItemProgressFoodBinding, FoodCompat> {
    public int timeRange;
    public int rangeDays;

    public FoodAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_progress_food;
    }

    @Override
    public final void bindItem(BaseBindingViewHolder holder, int position) {
        FoodCompat item = (FoodCompat) items.get(position);
        // One flag drives all five point cells, so within a row either every meal shows decimals
        // or none does; a null plan means whole numbers.
        boolean hasDecimalPoint =
                item.plan != null && !item.plan.isCaloriesAble() && item.useDecimals;

        // The binding is cast once here and reused for all six text cells.
        ItemProgressFoodBinding binding = (ItemProgressFoodBinding) holder.binding;
        binding.totalLabel.setText(NutritionHelper.formatQuantity(item.totalPoints, hasDecimalPoint));
        binding.breakfastLabel.setText(NutritionHelper.formatQuantity(item.breakfastPoints, hasDecimalPoint));
        binding.lunchLabel.setText(NutritionHelper.formatQuantity(item.lunchPoints, hasDecimalPoint));
        binding.dinnerLabel.setText(NutritionHelper.formatQuantity(item.dinnerPoints, hasDecimalPoint));
        binding.snackLabel.setText(NutritionHelper.formatQuantity(item.snackPoints, hasDecimalPoint));

        String date;
        // Range 3, and range 4 beyond 180 days, are labelled by month
        if (timeRange == 3
                || (timeRange == 4 && rangeDays > 180)) {
            date = DateUtils.format(item.trackerDate, "MMM yyyy");
        } else if (position != items.size() - 1) {
            if (DateUtils.isToday(item.trackerDate)) {
                date = "Today";
            } else if (item.trackerDate.getYear() != ((FoodCompat) items.get(position + 1)).trackerDate.getYear()
            ) {
                date = DateUtils.format(item.trackerDate, "MMM d, yyyy");
            } else {
                date = DateUtils.format(item.trackerDate, "MMM d");
            }
        } else {
            // The final row always carries its year, since no next item exists to compare with.
            date = DateUtils.format(item.trackerDate, "MMM d, yyyy");
        }
        binding.dateLabel.setText(date);
    }
}
