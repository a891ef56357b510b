package com.evdanor.itb.business.ui.setting

import android.view.View
import com.evdanor.itb.business.R

/**
 * Action 0 shows the carryover info dialog; the other action waits in WeightLossPlanClickListenerRest.kt.
 */
class WeightLossPlanClickListener(private val fragment: WeightLossPlanFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.showMessageDialog(fragment.context.getString(R.string.weightloss_carry),
                    fragment.context.getString(R.string.weightloss_carry_info)
                )
            }
        }
    }

}
