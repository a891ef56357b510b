/*
 * Supplies a value for MealPlanCreateFragment on demand. Type 0 resolves an ImageLoader and type 1
 * a MatisseLauncher from the fragment's Koin scope, with no qualifier or parameters. Any other
 * type returns the fragment itself.
 */
package app.mealplan.callbacks

import app.imageloader.ImageLoader
import app.imageloader.MatisseLauncher
import org.koin.android.ext.android.getKoinScope
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateFragment

class MealPlanCreateDependencies(val fragment: MealPlanCreateFragment, private val type: Int) : Function0<Any?> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                fragment.getKoinScope().get<ImageLoader>(null, null)
            }
            1 -> {
                fragment.getKoinScope().get<MatisseLauncher>(null, null)
            }
            else -> {
                fragment
            }
        }
    }
}
