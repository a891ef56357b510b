/*
 * Maps an error from a favorite request into an empty PostResponse so the stream recovers, and
 * first resets the recipe's favorite flag by kind: false for kind 0, true for any other.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.PostResponse

class RecipeFavoriteErrorMapper(
    @JvmField val recipe: Recipe,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Any> {
    /**
     * The cast makes a non-Throwable input fail with ClassCastException instead of recovering.
     */
    override fun apply(t: Any): Any {
        val error = t as Throwable
        when (this.kind) {
            0 -> {
                recipe.isFavorite = false
                return PostResponse()
            }
            else -> {
                recipe.isFavorite = true
                return PostResponse()
            }
        }
    }
}
