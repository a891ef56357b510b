package com.evdanor.itb.business.ui.search

import com.evdanor.itb.common.entities.Restaurant
import com.selrovan.compose.widgets.SectionIndexItem

/** The A-Z restaurants screen's tabs, rows and state. */
object SearchSectionsHolder {

    enum class SearchTab { BY_AZ, BY_LOCATION, POPULAR }

    /** A restaurant row; picking it opens the restaurant's foods. */
    data class RestaurantItem(val restaurant: Restaurant)

    /** A letter of the index, opening the A-Z list at that letter. */
    data class AZItem(val title: String)

    /** A section header, opening the A-Z list at its title. */
    data class HeaderItem(val title: String)

    /** One tab's restaurants, by section title. */
    data class RestaurantSection(val items: Map<String, List<RestaurantItem>> = emptyMap())

    data class State(
        val query: String = "",
        val selectedTab: SearchTab = SearchTab.BY_AZ,
        val restaurantsByAzSection: RestaurantSection = RestaurantSection(),
        val restaurantsByLocationSection: RestaurantSection = RestaurantSection(),
        val popularRestaurantsSection: RestaurantSection = RestaurantSection(),
        val sectionIndexItems: List<SectionIndexItem> = emptyList(),
    )
}
