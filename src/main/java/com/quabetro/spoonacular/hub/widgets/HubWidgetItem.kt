package com.quabetro.spoonacular.hub.widgets

import com.quabetro.spoonacular.R

/**
 * The hub's categories as its category row lists them (in this order) and its sections' See all name them: a
 * tapped one opens the recipe search with its title as the query.
 */
enum class HubWidgetItem(val title: Int, val icon: Int) {
    BREAKFAST(R.string.breakfast_title, R.drawable.ic_category_breakfast),
    CHICKEN(R.string.chicken_title, R.drawable.ic_category_chicken),
    DINNER(R.string.dinner_title, R.drawable.ic_category_dinner),
    LOW_CARB(R.string.lowcarb_title, R.drawable.ic_category_low_carb),
    PASTA(R.string.pasta_title, R.drawable.ic_category_pasta),
    SALMON(R.string.salmon_title, R.drawable.ic_category_salmon),
    SMOOTHIE(R.string.smoothie_title, R.drawable.ic_category_smoothie),
}
