/*
 * Two callables that turn recipes with servings into tracker items for one user and date, one item
 * per input, in input order. They differ only in input type. The conversion runs only when call is
 * invoked, not at construction.
 */
package com.evdanor.itb.business.ui.mealplan.models

import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.RecipeWithServings
import com.evdanor.itb.common.entities.SpoonacularWithServings
import org.joda.time.DateTime
import java.util.concurrent.Callable

class TrackerItemsCallable(
    private val items: List<RecipeWithServings>,
    private val user: User,
    private val dateTime: DateTime
) : Callable<List<TrackerItem>> {
    override fun call(): List<TrackerItem> {
        // An empty list yields an empty result, and every item gets the same user and dateTime.
        return items.map {
            it.toTrackerItem(user, dateTime).apply {
                // Each new item is set to not deleted, whatever toTrackerItem left in that flag.
                isDeleted = false
            }
        }
    }
}

class SpoonacularTrackerItemsCallable(
    private val items: List<SpoonacularWithServings>,
    private val user: User,
    private val dateTime: DateTime
) : Callable<List<TrackerItem>> {
    override fun call(): List<TrackerItem> {
        return items.map {
            it.toTrackerItem(user, dateTime).apply {
                isDeleted = false
            }
        }
    }
}
