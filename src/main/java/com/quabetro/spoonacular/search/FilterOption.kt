package com.quabetro.spoonacular.search

import androidx.annotation.StringRes
import com.quabetro.spoonacular.R

/**
 * The recipe search's filter tabs: the chip's title, the key the search sends a picked value under
 * (filter[serverKey]) and the values the tab's sheet offers.
 */
enum class FilterOption(@StringRes val title: Int, val serverKey: String, val subFilter: List<SearchFilterItem>) {
    DISHES(R.string.dishes_title, "Dish", DishType.entries),
    ALLERGY(R.string.allergy_title, "Allergy", AllergyType.entries),
    CUISINE(R.string.cuisine_title, "Cuisine", CuisineType.entries),
    DIETARY(R.string.dietary_title, "Diet", DietaryType.entries),
}

enum class DishType(private val displayTitle: String, private val serverValue: String) : SearchFilterItem {
    BREAKFAST("Breakfast", "breakfast"),
    MAIN_COURSE("Main Course", "main course"),
    SIDE_DISH("Side Dish", "side dish"),
    SALAD("Salad", "salad"),
    SOUP("Soup", "soup"),
    DESSERT("Dessert", "dessert"),
    BEVERAGE("Beverage", "beverage");

    override fun getTitle() = displayTitle
    override fun getServerName() = serverValue

    companion object {
        fun findByTitle(title: String) = entries.find { it.displayTitle == title }
    }
}

enum class AllergyType(private val displayTitle: String, private val serverValue: String) : SearchFilterItem {
    DAIRY("Dairy", "dairy"),
    EGG("Egg", "egg"),
    GLUTEN("Gluten", "gluten"),
    FISH("Fish", "fish"),
    PEANUT("Peanut", "peanut"),
    SOY("Soy", "soy");

    override fun getTitle() = displayTitle
    override fun getServerName() = serverValue

    companion object {
        fun findByTitle(title: String) = entries.find { it.displayTitle == title }
    }
}

enum class CuisineType(private val displayTitle: String, private val serverValue: String) : SearchFilterItem {
    AMERICAN("American", "American"),
    CHINESE("Chinese", "Chinese"),
    FRENCH("French", "French"),
    INDIAN("Indian", "Indian"),
    ITALIAN("Italian", "Italian"),
    MEXICAN("Mexican", "Mexican");

    override fun getTitle() = displayTitle
    override fun getServerName() = serverValue

    companion object {
        fun findByTitle(title: String) = entries.find { it.displayTitle == title }
    }
}

enum class DietaryType(private val displayTitle: String, private val serverValue: String) : SearchFilterItem {
    VEGETARIAN("Vegetarian", "vegetarian"),
    VEGAN("Vegan", "vegan"),
    DAIRY_FREE("Dairy Free", "dairy free"),
    PESCATARIAN("Pescatarian", "pescatarian");

    override fun getTitle() = displayTitle
    override fun getServerName() = serverValue

    companion object {
        fun findByTitle(title: String) = entries.find { it.displayTitle == title }
    }
}

/** The results while a search runs. */
object LoadingState : SearchUiEvent

/** The results of a search that found nothing. */
object EmptyState : SearchUiEvent
