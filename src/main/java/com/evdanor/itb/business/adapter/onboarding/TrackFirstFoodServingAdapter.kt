/*
 * Lists foods for the first-tracking onboarding step, each row showing the food name and a serving
 * label built from its quantity and unit. A single row is marked selected by comparing its
 * position with selectedIndex, which starts at the first row. Tapping a serving label moves the
 * selection, tells the FoodServingListener the position and rebinds the whole list.
 */
package com.evdanor.itb.business.adapter.onboarding

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseRecyclerAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.NutritionHelper
import onboarding.FoodServingListener
import java.math.BigDecimal
import java.math.RoundingMode

@StabilityInferred(parameters = 0)
class TrackFirstFoodServingAdapter(
    context: Context?,
    list: MutableList<Food>?,
): BaseRecyclerAdapter<Food>(context, list) {
    var listener: FoodServingListener? = null
    /**
     * The index of the highlighted row. The default of 0 highlights the first row until a tap
     * changes it.
     */
    var selectedIndex = 0
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_first_track_serving
    }

    override fun bindData(holder: RecyclerViewHolder?, position: Int, item: Food) {
        val food = item
        val tvName = holder?.findView(R.id.tv_food_name) as TextView?
        val tvServing = holder?.findView(R.id.tv_serving_value) as TextView?
        tvServing?.isSelected = position == selectedIndex
        tvName?.text = food.name
        // Temporary values take priority when set: a positive tempServingQuantity and a non-empty
        // tempServingSize each override the stored serving field on its own.
        var quantity =
            if (food.tempServingQuantity > 0) food.tempServingQuantity else food.servingQuantity
        var unit =
            if (!TextUtils.isEmpty(food.tempServingSize)) food.tempServingSize else food.servingSize

        val scales = NutritionHelper.FRACTION_VALUES
        val scale = quantity
        // A zero quantity is shown as 1, so the label never reads 0.
        if (scale == .0) {
            quantity = 1.0
        }
        val foodUnit = if (TextUtils.isEmpty(unit)) "servings" else unit
        val volumeUnitName = NutritionHelper.VOLUME_UNIT_NAMES
        // A unit equal to certain entries of NutritionHelper's volume and weight name tables is
        // swapped for a short label, and any other unit passes through unchanged. The checks run
        // in order on the updated value.
        var goalsUnit = foodUnit
        if (goalsUnit == volumeUnitName[0]) goalsUnit = "fl oz"
        if (goalsUnit == volumeUnitName[1]) goalsUnit = "tsp"
        if (goalsUnit == volumeUnitName[2]) goalsUnit = "tbsp"
        if (goalsUnit == volumeUnitName[5]) goalsUnit = "qt"
        if (goalsUnit == volumeUnitName[7]) goalsUnit = "ml"
        val weightUnitName = NutritionHelper.WEIGHT_UNIT_NAMES
        if (goalsUnit == weightUnitName[0]) goalsUnit = "oz"
        if (goalsUnit == weightUnitName[1]) goalsUnit = "lbs"
        if (goalsUnit == weightUnitName[4]) goalsUnit = "kg"
        if (goalsUnit == weightUnitName[2]) goalsUnit = "mg"
        // The quantity is rounded half-up to two decimals and trailing zeros are stripped. For
        // example, 0.125 gives 0.13 and 2.0 gives 2. toPlainString keeps 100 from printing as
        // 1E+2.
        var servingWithUnit = "${
            BigDecimal(quantity).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        } $goalsUnit"

        // Show a trailing plural "s" as "(s)"
        if (!TextUtils.isEmpty(servingWithUnit)) {
            // Any label ending in s loses that s and gets (s) instead, so 1.5 servings becomes 1.5
            // serving(s) and 2 lbs becomes 2 lb(s).
            if (servingWithUnit.endsWith("s")) {
                val sub = servingWithUnit.substring(0, servingWithUnit.length - 1)
                servingWithUnit = "$sub(s)"
            }
        }
        tvServing?.text = servingWithUnit

        // The handler captures this bind's position. The listener is told first, and then
        // notifyDataSetChanged rebinds every row so the old highlight clears and the new one
        // shows.
        tvServing?.setOnClickListener {
            selectedIndex = position
            listener?.onClick(position)
            notifyDataSetChanged()
        }
    }
}
