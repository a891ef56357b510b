/*
 * Binds each day's meal plan into a tracker list row: the title, a detail button and four meal
 * slots. bindItem reads the DayMeals at the row position and passes each slot's MealState, with
 * that slot's view ids, to bindMealState. bindMealState tints, checks, wires and loads the image
 * for that slot.
 */
package com.evdanor.itb.business.adapter.tracker

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.tracker.callbacks.ActionClickListener
import com.evdanor.itb.business.R
import com.evdanor.itb.common.adapter.BaseDelegateAdapter
import com.evdanor.itb.common.adapter.RecyclerViewHolder
import com.evdanor.itb.common.entities.DayMeals
import com.evdanor.itb.common.entities.MealState
import app.imageloader.GlideImageLoader
import app.imageloader.ImageLoader
import layout.DefaultLayoutParams
import tracker.HomeTrackerScrollCallback

class MealPlanAdapter(
    context: Context,
    val glide: ImageLoader,
) : BaseDelegateAdapter<DayMeals>(DefaultLayoutParams(), context) {
    /**
     * Nullable; while it is null, taps on the detail button do nothing.
     */
    var listener: HomeTrackerScrollCallback? = null

    override fun bindItem(holder: RecyclerViewHolder?, position: Int, viewType: Int) {
        if (holder == null) return
        // position must be a valid index into items, the list held by the base adapter.
        val dayMeals = items[position]
        holder.setText(R.id.tv_meal_plan_name, dayMeals.mealTitle)
        (holder.findView(R.id.btn_see_detail) as Button)
            .setOnClickListener {
                listener?.navigateToMealPlan()
            }
        // The four slots run the same logic; only the view ids and the DayMeals field differ, and
        // any of those states may be null.
        bindMealState(
            holder,
            R.id.layout_breakfast,
            R.id.img_mealplan_breakfast,
            R.id.btn_mealplan_breakfast,
            R.id.img_mealplan_breakfast_checked,
            dayMeals.breakfastMeals
        )
        bindMealState(
            holder,
            R.id.layout_lunch,
            R.id.img_mealplan_lunch,
            R.id.btn_mealplan_lunch,
            R.id.img_mealplan_lunch_checked,
            dayMeals.lunchMeals
        )
        bindMealState(
            holder,
            R.id.layout_dinner,
            R.id.img_mealplan_dinner,
            R.id.btn_mealplan_dinner,
            R.id.img_mealplan_dinner_checked,
            dayMeals.dinnerMeals
        )
        bindMealState(
            holder,
            R.id.layout_snack,
            R.id.img_mealplan_snack,
            R.id.btn_mealplan_snack,
            R.id.img_mealplan_snack_checked,
            dayMeals.snackMeals
        )
    }

    /**
     * Returns the same constant for every position, so all rows share one view type and the single
     * layout below.
     */
    override fun getItemViewType(position: Int): Int = 110

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_tracker_meal_plan

    /**
     * Every bind resets the tint, visibility and click listener, so a recycled row does not keep a
     * previous day's state. glide must be a GlideImageLoader at runtime, or the cast before
     * loading the image throws. imageUrl is null when there is no meal.
     */
    fun bindMealState(
        holder: RecyclerViewHolder,
        containerId: Int,
        imgMealId: Int,
        imgOptionalId: Int,
        imgCheckedId: Int,
        mealState: MealState?
    ) {
        // Option button: disabled tint unless a non-empty meal is set
        val disabledColor = ContextCompat.getColor(context, R.color.color_main_disabled)
        val optionView = holder.findView(imgOptionalId) as ImageView
        // Trace: a null mealState or null meal makes the left side null, and null == false is
        // false, so the disabled tint applies; only a non-null, non-empty meal gets 0.
        val color = if (mealState?.meal?.isEmpty == false) 0 else disabledColor
        optionView.setColorFilter(color)

        // Checked state
        holder.findView(imgCheckedId).visibility =
            if (mealState?.isSelected == true) {
                View.VISIBLE
            } else {
                // A null state counts as not selected; GONE also frees the mark's space in the
                // layout.
                View.GONE
            }

        // Container
        holder.findView(containerId)
            .setOnClickListener(ActionClickListener(2, this, mealState))

        // Image meal
        val imageUrl = mealState?.meal?.image
        (glide as GlideImageLoader).loadMealImage(
            context,
            imageUrl,
            holder.findView(imgMealId) as ImageView,
            false
        )
    }
}
