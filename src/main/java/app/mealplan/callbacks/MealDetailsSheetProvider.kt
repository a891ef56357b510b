package app.mealplan.callbacks

import app.imageloader.ImageLoader
import com.evdanor.itb.business.ui.mealplan.MealDetailsBottomSheet
import org.koin.android.ext.android.getKoinScope

/** This is called whenever we need an [Activity] or an [ImageLoader]. */
class MealDetailsSheetProvider(
    val sheet: MealDetailsBottomSheet,
    private val action: Int,
) : () -> Any {

    /**
     * The result is untyped, so callers must cast. 0 gives the Activity and throws if the sheet is
     * detached. Any other value gives the scope's ImageLoader.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any = when (action) {
        0 -> sheet.requireActivity()
        else -> sheet.getKoinScope().get<ImageLoader>()
    }
}
