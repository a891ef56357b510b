/*
 * Acts as a one-argument function over a fixed search key, and mode picks both the type the input
 * is cast to and the kind of result returned. Mode 1 reuses mode 3 as its filter, so the
 * restaurant-name matching is defined in one place. Input of the wrong type for the mode throws
 * ClassCastException.
 */
package com.evdanor.itb.business.repository

import android.text.TextUtils
import io.reactivex.Observable
import com.evdanor.itb.common.entities.BrandSummary
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.entities.Restaurant
import com.google.common.base.Strings
import java.util.Locale

/**
 * Mapping over a search key; [mode] selects which mapping is applied.
 */
internal class SearchResultMapper(
    private val searchKey: String,
    private val mode: Int
) : (Any) -> Any {

    /**
     * Any mode other than 0 to 3 returns whether the key equals a MealPlan's userId.
     */
    override fun invoke(o: Any): Any = when (mode) {
        // The key becomes the response id, and a missing or null "success" entry counts as false.
        0 -> (o as HashMap<*, *>).run {
            PostResponse().apply {
                this.id = searchKey
                this.success = this@run["success"] as Boolean? ?: false
            }
        }

        // Returns an Observable that emits one list holding only the restaurants that pass the
        // mode-3 match.
        1 -> {
            val matcher = SearchResultMapper(searchKey, 3)
            Observable.fromIterable(o as List<Any>)
                .filter { matcher(it) as Boolean }
                .toList()
                .toObservable()
        }

        // Foods match when the name or brand name contains the key, ignoring case; restaurants
        // must also have isDeleted equal to 0. Null lists stay null.
        2 -> (o as BrandSummary).let {
            BrandSummary().apply {
                beer = it.beer?.filter { food ->
                    Strings.nullToEmpty(food.name).contains(searchKey, true)
                            || Strings.nullToEmpty(food.brandName).contains(searchKey, true)
                }
                snack = it.snack?.filter { food ->
                    Strings.nullToEmpty(food.name).contains(searchKey, true)
                            || Strings.nullToEmpty(food.brandName).contains(searchKey, true)
                }
                restaurant = it.restaurant
                    ?.filter { r -> r.isDeleted == 0 }
                    ?.filter { r ->
                        Strings.nullToEmpty(r.name).contains(searchKey, true)
                    }
            }
        }

        // Non-alphanumerics are stripped from both sides before a lowercase substring test: "Joe's
        // Diner" becomes "joesdiner", so the key "joes dine" (becoming "joesdine") matches. An
        // empty name never matches.
        3 -> {
            var result = false
            val restaurant = (o as Restaurant)
            if (!TextUtils.isEmpty(restaurant.name)) {
                result = restaurant.name.replace("[^a-zA-Z0-9]".toRegex(), "")
                    .lowercase(Locale.getDefault()).contains(
                        searchKey.replace("[^a-zA-Z0-9]".toRegex(), "")
                            .lowercase(Locale.getDefault())
                    )
            }
            result
        }

        else -> searchKey == (o as MealPlan).userId
    }
}
