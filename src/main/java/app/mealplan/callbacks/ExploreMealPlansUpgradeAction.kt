/*
 * Builds deferred actions for the explore meal plans fragment as a function returning Any, one
 * instance per action code. Code 0 returns the fragment itself. Every other code opens the upgrade
 * screen with the meal plans feature highlighted and returns Unit.
 */
package app.mealplan.callbacks

import navigation.show
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment

/** Deferred actions of [ExploreMealPlansFragment], chosen by [action]. */
class ExploreMealPlansUpgradeAction(
    private val fragment: ExploreMealPlansFragment,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any = when (action) {
        // Koin takes the fragment itself as the view model owner.
        0 -> fragment
        // Code 1 and the fallback differ only in the label passed to the upgrade screen; the click
        // and event handlers both use 1.
        1 -> {
            val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                UpgradeProFragment.FeatureDisplayMode.Feature.MEAL_PLANS,
            )
            fragment.show(
                UpgradeProFragment.newInstance(
                    "Meal Plans - Add - Meal Plan",
                    highlight,
                ),
            )
            Unit
        }

        else -> {
            val highlight = UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                UpgradeProFragment.FeatureDisplayMode.Feature.MEAL_PLANS,
            )
            fragment.show(
                UpgradeProFragment.newInstance(
                    "Meal Plans - Explore",
                    highlight,
                ),
            )
            Unit
        }
    }
}
