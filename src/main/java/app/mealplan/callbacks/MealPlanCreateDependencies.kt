package app.mealplan.callbacks

import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import app.util5.AppUtils
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment

/**
 * Type 0 resolves an ImageLoader and type 1 a MatisseLauncher, both from the fragment's Koin scope
 * with no qualifier or parameters. Any other type returns the fragment itself.
 */
class MealPlanCreateDependencies(private val fragment: MealPlanCreateFragment, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                AppUtils.getKoinScope(fragment).get<ImageLoader>(null, null)
            }
            1 -> {
                AppUtils.getKoinScope(fragment).get<MatisseLauncher>(null, null)
            }
            else -> {
                fragment
            }
        }
    }
}
