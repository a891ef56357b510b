package searchmodel

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.Restaurant

/**
 * A row of the search screen's lists; name is what the rows are grouped and sorted by.
 */
sealed interface SearchItem {
    val name: String?
}

data class FoodItem(val food: Food, val isSelected: Boolean = false, val isRecent: Boolean = false, val reorderable: Boolean = false) : SearchItem {
    override val name: String? get() = food.name
}

data class RecipeItem(val recipe: Recipe) : SearchItem {
    override val name: String? get() = recipe.name
}

data class RestaurantItem(val restaurant: Restaurant, val isTop: Boolean = false, val isBottom: Boolean = false) : SearchItem {
    override val name: String? get() = restaurant.name
}

/**
 * The letter header above a group of rows; isSearching is only set on the first header.
 */
data class SubHeaderItem(val title: String, val isSearching: Boolean? = null) : SearchItem {
    override val name: String? get() = title
}
