package searchmodel

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.evdanor.itb.business.R

/**
 * The search screen's tabs, in the order their ordinals are stored in a fragment's arguments.
 */
enum class SearchTab(
    @StringRes val labelResource: Int,
    @RawRes val lottieAnim: Int,
    val hasEmptyState: Boolean,
    @StringRes val emptyTitle: Int,
    @StringRes val emptyMessage: Int
) {
    RESULTS(R.string.tab_results, R.raw.search_empty, true, R.string.search_empty_title, R.string.search_empty_message),
    ZERO_BITES(R.string.tab_zero_bites, R.raw.search_empty, true, R.string.search_empty_title, R.string.search_empty_message),
    FAVORITES(R.string.tab_favorites, R.raw.search_empty, true, R.string.favorites_empty_title, R.string.favorites_empty_message),
    MY_FOOD(R.string.tab_my_foods, R.raw.search_empty, true, R.string.my_foods_empty_title, R.string.my_foods_empty_message),
    RECIPES(R.string.tab_recipes, R.raw.search_empty, true, R.string.recipes_empty_title, R.string.recipes_empty_message),
    BRANDS(R.string.tab_brands, R.raw.search_empty, true, R.string.search_empty_title, R.string.search_empty_message)
}
