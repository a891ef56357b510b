/*
 * Handles success for a favorite toggle on a recipe passed in separately from the fragment's own
 * recipe. The favorite event carries that passed recipe's id and flag, while the update event
 * carries the fragment's main recipe. Afterwards the similar-recipes list is refreshed.
 */
package com.evdanor.itb.business.ui.recipe

import callback.ResultCallback as ResponseCallback
import com.evdanor.itb.business.eventbus.RecipeEvents
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.PostResponse

class FavoriteToggleCallback(
    private val fragment: RecipeViewFragment,
    private val recipe: SpoonacularRecipe?
) : ResponseCallback<PostResponse>() {

    override fun onSuccess(message: String, value: PostResponse?) {
        super.onSuccess(message, value)
        fragment.eventBus.post(RecipeEvents.FavoriteEvent(recipe?.id, recipe?.isFavorite ?: false))
        fragment.eventBus.post(RecipeEvents.UpdateEvent(fragment.recipe))
        // Redraws the whole similar list so the new favorite state appears. The call is skipped
        // when there is no adapter.
        fragment.similarAdapter?.notifyDataSetChanged()
    }
}
