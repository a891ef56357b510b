/*
 * Acts as a no-argument supplier keyed by kind: kind 0 resolves an ImageLoader from the creators
 * fragment's Koin scope, and every other kind returns the fragment itself.
 */
package app.mealplan.callbacks

import app.imageloader.ImageLoader
import org.koin.android.ext.android.getKoinScope
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment

class CreatorsFragmentProvider(
    val fragment: MealPlanCreatorsFragment,
    private val kind: Int
) : () -> Any? {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        0    -> fragment.getKoinScope().get<ImageLoader>()
        else -> fragment
    }
}
