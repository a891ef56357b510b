/*
 * Supplies a value for ExploreMealPlansFragment on demand. Type 0 resolves an ImageLoader from the
 * fragment's Koin scope, and any other type returns the fragment itself.
 */
package app.mealplan.callbacks

import app.imageloader.ImageLoader
import org.koin.android.ext.android.getKoinScope
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment

class ExploreFragmentProvider(val fragment: ExploreMealPlansFragment, private val type: Int) : Function0<Any?> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                fragment.getKoinScope().get<ImageLoader>(null, null)
            }
            else -> {
                fragment
            }
        }
    }
}
