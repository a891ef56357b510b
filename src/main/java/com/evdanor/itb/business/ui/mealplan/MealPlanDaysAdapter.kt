/*
 * Shows one row per day of a meal plan in a DayMealsView. A row's title is its date when the plan
 * has a start date, and a numbered day otherwise. The row's meals, totals flag, loss plan and edit
 * mode come from the adapter's fields. setMealPlan updates mealPlanType and the rows together.
 * showTotals, editMode and the click listener are read only at bind time, so changing them affects
 * only rows bound afterwards.
 */
package com.evdanor.itb.business.ui.mealplan

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ItemMealplanDayBinding
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.entities.IMealListItem
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.widget.mealplan.DayMealsView
import app.mealplan.callbacks.MealPlanDaysItem

class MealPlanDaysAdapter : ViewBindingAdapter<ItemMealplanDayBinding, MealPlanDaysItem>() {
    var onMealClickListener: DayMealsView.OnMealClickListener? = null
    var mealPlanType: MealPlan2? = null
    var showTotals = false
    var editMode = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMealplanDayBinding {
        return ItemMealplanDayBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemMealplanDayBinding, item: MealPlanDaysItem, position: Int) {
        val context = binding.root.context
        val style = ContextCompat.getColor(context, R.color.text_mealplan_heavy)

        binding.meals.apply {
            title = ""
            item.mealPlan.startDate?.let {
                // The adapter position is the day's offset from the start date, so position 2 of a
                // plan that starts on a Monday shows Wednesday.
                val date = it.plusDays(position)
                val string = SpannableString(date.toString("EEEE, MMM dd"))
                // Both date strings use the same locale, so this length matches the leading
                // weekday in the title. For a Wednesday, the bold style and heavy colour cover the
                // first 9 characters.
                val weekDayStyle = date.toString("EEEE").length

                // Make week day bold.
                string.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    weekDayStyle,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Give week day the heavy text color.
                string.setSpan(
                    ForegroundColorSpan(style),
                    0,
                    weekDayStyle,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                title = string
                setTitleColor(ContextCompat.getColor(context, R.color.gray_text_color))
            } ?: run {
                // Day numbers are 1-based, so position 0 is shown as day 1.
                title = context.getString(R.string.format_day_number, position + 1)
            }

            isEditMode = editMode
            onMealClickListener = this@MealPlanDaysAdapter.onMealClickListener
            // Entries that are not IMealListItem are dropped, and position tells the view which
            // day it is showing.
            setMeals(item.meals.filterIsInstance<IMealListItem>(), showTotals, mealPlanType, position)
        }
    }

    /** One row a day of [mealPlan], with its loss plan's points. */
    fun setMealPlan(mealPlan: MealPlan) {
        mealPlanType = mealPlan.lossPlan
        // One row is made per entry of mealsByDay. Each row also carries the whole plan, so onBind
        // can read its start date.
        setData(mealPlan.mealsByDay.map { MealPlanDaysItem(mealPlan, it) })
    }
}
