package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupThumbnailAdapter
import com.evdanor.itb.business.databinding.ItemProfileThumbnailBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.quabetro.search.R as SearchR
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.spoonacular.R as SpoonacularR
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

/**
 * The type code fixes both the fragment class and the emitted value type. Only type 0 reads state,
 * and it must then be a Ref.BooleanRef kept across emissions.
 */
class CommunityStateCollector(
    val state: Any?,
    val fragment: CoreFragment,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> error("CommunityStateCollector type 0: GroupDetailsFragment is not in the build (CommunityStateCollectorRest.kt)")

            1 -> error("CommunityStateCollector type 1: ProgressFoodFragment's binding holds no dateRangeView, foodChart, contentLayout or emptyLayout (CommunityStateCollectorRest.kt)")

            2 -> {
                (fragment as SearchFragment).showToast(value as String?)
            }

            3 -> {
                // A null value throws here.
                val isFavorite = value as Boolean
                val fragmentFoodDetailBinding = (fragment as FoodDetailFragment)
                // If the toolbar has no favorite item, the icon is left unchanged.
                val menuItem = fragmentFoodDetailBinding.binding.toolbar.menu.findItem(SearchR.id.favorite)
                menuItem?.icon = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (isFavorite) SearchR.drawable.ic_favorite_set else SearchR.drawable.ic_favorite_unset
                )
                fragment.binding.toolbar.invalidateMenu()
            }

            else -> {
                // Unlisted type codes land here and must pass a SpoonacularDetailFragment. The
                // icon goes on the first menu item, and getItem(0) throws when the menu is empty.
                val drawable = if (value as Boolean) {
                    SpoonacularR.drawable.ic_favorite_set
                } else {
                    SpoonacularR.drawable.ic_favorite_unset
                }
                (fragment as SpoonacularDetailFragment).binding
                    .toolbar.menu.getItem(0).setIcon(drawable)
            }
        }
    }
}
