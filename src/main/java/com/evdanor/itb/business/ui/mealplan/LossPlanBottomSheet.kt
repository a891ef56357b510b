/*
 * Bottom sheet that shows the loss plan options with the plan from its arguments preselected,
 * records each tap in lossPlan, and reports only the final choice to planSelectedListener when
 * Done is pressed.
 */
package com.evdanor.itb.business.ui.mealplan

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.BaseBottomDialogFragment
import com.evdanor.itb.common.db.enums.LossPlan
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.evdanor.itb.widget.LossPlanOptionLayout
import com.google.android.material.button.MaterialButton

class LossPlanBottomSheet : BaseBottomDialogFragment(), LossPlanOptionLayout.OnLossPlanSelectedListener {
    /**
     * Argument key holding the ordinal of the plan to preselect, which is read back as an index
     * into LossPlan.values().
     */
    private val lossPlanKey = "key-loss-plan"

    lateinit var lossPlan: LossPlan
    private lateinit var btDone: MaterialButton
    private lateinit var optionLayout: LossPlanOptionLayout

    var planSelectedListener: LossPlanOptionLayout.OnLossPlanSelectedListener? = null

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_lossplan
    }

    override fun initView(rootView: View) {
        arguments?.let { lossPlan = LossPlan.values()[it.getInt(lossPlanKey)] }

        btDone = rootView.findViewById<MaterialButton>(R.id.mb_done)!!
        // Done closes the sheet and hands the chosen loss plan on.
        btDone.subscribeThrottledClicks {
            dismiss()
            planSelectedListener?.onLossPlanSelected(lossPlan)
        }
        optionLayout = rootView.findViewById<LossPlanOptionLayout>(R.id.dol_content_lossplan)!!
        optionLayout.selectedPlan = lossPlan
        optionLayout.onLossPlanSelectedListener = this
    }

    override fun initClick() {}

    /**
     * Taps inside the option layout only update the stored plan; nothing is reported until Done.
     */
    override fun onLossPlanSelected(lossPlan: LossPlan) {
        this.lossPlan = lossPlan
    }

    /**
     * Has the same effect as assigning planSelectedListener directly.
     */
    fun setOnLossPlanSelectedListener(listener: LossPlanOptionLayout.OnLossPlanSelectedListener?) {
        planSelectedListener = listener
    }
}
