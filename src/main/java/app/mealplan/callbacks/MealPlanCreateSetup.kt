/*
 * Provides two fragment-side actions as a Function0. Type 0 builds a Koin ParametersHolder
 * containing the fragment, for definitions that take it as a parameter. Any other type hides the
 * keyboard and returns Unit.
 */
package app.mealplan.callbacks

import app.callbacks2.hideKeyboard
import org.koin.core.parameter.parametersOf
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment

class MealPlanCreateSetup(private val fragment: MealPlanCreateFragment, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                with(fragment) {
                    parametersOf(this)
                }
            }
            else -> {
                with(fragment) {
                    hideKeyboard()
                }
                Unit
            }
        }
    }
}
