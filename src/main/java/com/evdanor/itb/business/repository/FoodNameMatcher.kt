/*
 * Works as a predicate that reports whether a food's name contains a search key, with both
 * lowercased in the default locale, so matching ignores case; a food with a null name never
 * matches, whatever the kind.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import java.util.Locale

class FoodNameMatcher(
    private val food: Food,
    private val kind: Int,
) : Function1<String, Boolean> {

    override fun invoke(key: String): Boolean {
        return when (kind) {
            0 -> {
                val name = food.name?.lowercase(Locale.getDefault())
                name?.contains(key.lowercase(Locale.getDefault())) == true
            }
            else -> {
                val name = food.name?.lowercase(Locale.getDefault())
                name?.contains(key.lowercase(Locale.getDefault())) == true
            }
        }
    }
}
