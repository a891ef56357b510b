/*
 * Maps a save result for recipe, and type picks the branch. Type 0 reads its argument as a
 * PostResponse and returns a Single that emits the recipe on success or fails with an
 * ApiException. Every other type changes fields on the recipe in place and returns an empty
 * PostResponse.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.exception.ApiException
import io.reactivex.Single
import kotlin.jvm.functions.Function1

class RecipeSaveMapper(
    private val recipe: Recipe,
    private val type: Int,
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        return when (this.type) {
            0 -> {
                // The cast throws ClassCastException when type 0 is given anything other than a
                // PostResponse.
                val postResponse = it as PostResponse
                if (postResponse.success) {
                    Single.just(recipe)
                } else {
                    // On failure, the response's amount field becomes the exception's first
                    // argument.
                    Single.error<Recipe>(ApiException(postResponse.amount, ""))
                }
            }
            1 -> {
                recipe.isDeleted = false
                PostResponse()
            }
            else -> {
                // Types other than 0 and 1 also set userCollection; type 1 leaves it as it was.
                recipe.isDeleted = false
                recipe.userCollection = true
                PostResponse()
            }
        }
    }
}
