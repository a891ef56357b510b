/*
 * Handles clicks on the explore meal plans screen, one listener per action code. Code 0 navigates
 * back; any other code opens plan creation when the fragment's isInitialized flag is true, or else
 * shows the upgrade dialog.
 */
package app.mealplan.callbacks

import android.view.View
import navigation.navigateBack
import navigation.show
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanUpgradeDialogFragment

/** Handles clicks for [ExploreMealPlansFragment]. */
class ExploreMealPlansClickListener(
    private val fragment: ExploreMealPlansFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.navigateBack()
            }

            else -> {
                fragment.run {
                    if (isInitialized) {
                        show(MealPlanCreateFragment.newInstance(null, false, true))
                    } else {
                        val dialog = MealPlanUpgradeDialogFragment()
                        // Accepting the dialog runs upgrade action 1, which opens the upgrade
                        // screen over the explore fragment, not over the dialog.
                        dialog.upgradeCallback = { ExploreMealPlansUpgradeAction(
                                this,
                                action = 1,
                        )() }
                        dialog.show(childFragmentManager, "meal_plan_upgrade_dialog")
                    }
                }
            }
        }
    }
}
