/*
 * After the base class handles a successful favorite request, posts two events on the fragment's
 * event bus: a favorite event with the fragment's recipe id and favorite flag, then an update
 * event carrying that recipe.
 */
package com.evdanor.itb.business.ui.recipe

import callback.ResultCallback as ResponseCallback
import com.evdanor.itb.business.eventbus.RecipeEvents
import com.evdanor.itb.common.entities.PostResponse

class FavoriteSuccessCallback(private val fragment: RecipeViewFragment) : ResponseCallback<PostResponse>() {

    override fun onSuccess(message: String, value: PostResponse?) {
        super.onSuccess(message, value)
        // With no recipe, the event carries a null id and false.
        fragment.eventBus.post(RecipeEvents.FavoriteEvent(fragment.recipe?.id, fragment.recipe?.isFavorite ?: false))
        fragment.eventBus.post(RecipeEvents.UpdateEvent(fragment.recipe))
    }
}
