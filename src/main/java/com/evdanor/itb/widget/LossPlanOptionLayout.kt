/*
 * A full-width frame with vertical padding that holds a wheel picker over MealPlan2, where a wheel
 * position is the plan's ordinal. Turning the wheel updates the cached plan and notifies the
 * listener, while setting selectedPlan from code moves the wheel without notifying it. The default
 * plan is CONQUER_CRAVINGS.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.widget.wheel.WheelRecyclerView

class LossPlanOptionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var lossPlanWheel: WheelRecyclerView
    /**
     * This must be declared above init, because initInflaterView reads it through selectedPlan to
     * set the wheel's starting position.
     */
    private var _selectedPlan = MealPlan2.CONQUER_CRAVINGS

    init {
        initInflaterView()
        val padding = DisplayUtils.dpToPx(10, context)
        setPadding(0, padding, 0, padding)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    interface OnLossPlanSelectedListener {
        fun onLossPlanSelected(plan: MealPlan2)
    }

    /**
     * Setting the plan moves the wheel to value.ordinal; the listener is not called here.
     */
    var selectedPlan: MealPlan2
        get() = _selectedPlan
        set(value) {
            _selectedPlan = value
            lossPlanWheel.setSelect(value.ordinal)
        }

    var onLossPlanSelectedListener: OnLossPlanSelectedListener? = null

    private fun initInflaterView() {
        layoutInflater.inflate(R.layout.layout_lossplan_option, this, true)
        lossPlanWheel = findViewById<WheelRecyclerView>(R.id.wrv_loss_plan)!!
        lossPlanWheel.setOnSelectListener { position, item -> onPlanItemSelected(this, position, item) }
        // The range runs from 0 to the entry count minus one, so with five entries the positions
        // are 0 to 4, each one an index into MealPlan2.entries.
        lossPlanWheel.setMinValue(0)
            .setMaxValue(MealPlan2.entries.size - 1)
            .setSelected(selectedPlan.ordinal)
            .setDataSource(MealPlan2.values)
            .notifyDataChanged()
    }

    companion object {
        /**
         * The item string is ignored and the plan is found by position alone. The cached value is
         * updated before the listener runs, so a listener that reads selectedPlan sees the new
         * plan.
         */
        private fun onPlanItemSelected(layout: LossPlanOptionLayout, position: Int, item: String) {
            val selectedPlan = MealPlan2.entries[position]
            layout._selectedPlan = selectedPlan
            layout.onLossPlanSelectedListener?.onLossPlanSelected(selectedPlan)
        }
    }
}
