package app.mealplan.callbacks

import app.imageloader.ImageLoader
import app.util5.AppUtils
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment

/**
 * Type 0 resolves an ImageLoader from the fragment's Koin scope, with no qualifier or parameters.
 * Any other type returns the fragment.
 */
class ExploreFragmentProvider(private val fragment: ExploreMealPlansFragment, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                AppUtils.getKoinScope(fragment).get<ImageLoader>(null, null)
            }
            else -> {
                fragment
            }
        }
    }
}
