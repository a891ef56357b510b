/*
 * Returns a value chosen by type: 0 gives the callbacks, 1 the EventBus, both from Koin, anything
 * else the fragment.
 */
package com.quabetro.search.recipedetail

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

class RecipeDetailFragmentProvider(
    val fragment: RecipeDetailFragment,
    private val type: Int,
) : () -> Any? {
    override fun invoke() = when (type) {
        0 -> fragment.get<RecipeDetailCallbacks>()
        1 -> fragment.get<EventBus>()
        else -> fragment
    }
}
