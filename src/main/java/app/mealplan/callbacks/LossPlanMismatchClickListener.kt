/*
 * Maps each button kind to an action on the mismatch fragment: kind 0 sends ThirdOption, kind 1
 * sends FirstOption, and any other kind sends SecondOption.
 */
package app.mealplan.callbacks

import android.view.View
import com.evdanor.itb.business.ui.mealplan.LossPlanMismatchFragment

class LossPlanMismatchClickListener(
    private val fragment: LossPlanMismatchFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.onAction(ThirdOption.INSTANCE)
            1 -> fragment.onAction(FirstOption.INSTANCE)
            else -> fragment.onAction(SecondOption.INSTANCE)
        }
    }
}
