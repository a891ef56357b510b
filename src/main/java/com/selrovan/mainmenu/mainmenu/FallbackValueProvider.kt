/*
 * Returns a value chosen by the index fixed at construction, so one class can serve as several
 * different no-argument functions.
 */
package com.selrovan.mainmenu.mainmenu

import notification.ApplicationHolder
import com.braze.Braze
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanSource
import kotlin.jvm.functions.Function0
import theme2.ThemePalettes

class FallbackValueProvider(
    private val index: Int,
) : Function0<Any?> {
    /**
     * Indices 6 to 8 give Unit like 0, and 3 gives null; 2 and 4 build a new zeroed array or a new
     * fragment on each call; any index outside 0 to 8 reaches the else branch.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> {}
            1 -> ThemePalettes.lightQuabetroColors
            2 -> IntArray(2)
            3 -> null
            4 -> ExploreMealPlansFragment()
            5 -> MealPlanDetailsFragment.newInstance(MealPlanSource.ActiveMealPlan)
            6 -> {}
            7 -> {}
            8 -> {}
            else -> {
                Braze.getInstance(ApplicationHolder.getInstance())
            }
        }
}
