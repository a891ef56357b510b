package com.evdanor.itb.business.ui.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Restaurant

/**
 * The actions of xml/nav_see_all_restaurants from the A-Z restaurants screen (the form a navigation
 * graph's directions class takes). A picked restaurant opens its foods in SeeAllBrandFoodFragment, with the
 * arguments that screen reads and the search's context that the bundle carries; a letter opens the A-Z list again with that title.
 */
class SeeAllRestaurantsFragmentDirections private constructor() {

    private data class ActionToSingle(val type: SingleSearchResultType, val bundle: Bundle) : NavDirections {
        override val actionId: Int = R.id.action_to_single
        override val arguments: Bundle
            get() {
                val restaurant = bundle.getParcelable<Restaurant>("restaurantKey")!!
                // The search's date, meal, source, meal plan and recipe, which the bundle carries from the A-Z screen's
                // arguments (SearchFragment.onSeeAllRestaurants), stand over the factory's defaults.
                return SearchFragmentFactory.newSeeAllBrandFoodFragment(BrandFoodType.Restaurant(restaurant.id, restaurant.name))
                    .requireArguments().apply { putAll(bundle) }
            }
    }

    private data class ActionToAZRestaurants(val title: String) : NavDirections {
        override val actionId: Int = R.id.action_to_AZRestaurants
        override val arguments: Bundle
            get() = bundleOf("title" to title)
    }

    companion object {
        fun actionToSingle(type: SingleSearchResultType, bundle: Bundle): NavDirections = ActionToSingle(type, bundle)

        fun actionToAZRestaurants(title: String): NavDirections = ActionToAZRestaurants(title)
    }
}

/** Navigates only when the current destination holds the action, so a second tap during a transition does nothing. */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
