package app.mealplan.callbacks

import app.imageloader.ImageLoader
import app.util5.AppUtils
import com.evdanor.itb.business.ui.mealplan.MealPlanCreatorsFragment

class CreatorsFragmentProvider(
    private val fragment: MealPlanCreatorsFragment,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 gets the ImageLoader from the fragment's Koin scope; other kinds return the fragment.
     */
    override fun invoke(): Any? = when (kind) {
        0    -> AppUtils.getKoinScope(fragment).get<ImageLoader>()
        else -> fragment
    }
}
