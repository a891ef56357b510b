/*
 * Serves as a single-function mapper with two jobs chosen by mode. Mode 0 groups a flat list of
 * brand foods into a sorted map from each top-level food to its direct children. Any other mode
 * turns a recipe into a delete or remove-from-collection request. The input is cast unchecked, so
 * the caller must pass a List<BrandFood> for mode 0 and a Recipe otherwise.
 */
package com.evdanor.itb.business.repository

import android.text.TextUtils
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.entities.BrandFood
import com.evdanor.itb.common.entities.PostResponse
import com.evdanor.itb.common.utils.ChecklistPrefsHolder as AppHolder
import io.reactivex.Observable
import java.util.ArrayList
import java.util.TreeMap

@Suppress("UNCHECKED_CAST")
class BrandFoodTreeMapper(
    private val repository: FoodRepository,
    private val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val brandFoods = p1 as List<BrandFood>
                // Top-level foods have no parent or the parent id "0"
                val tree = TreeMap<BrandFood, MutableList<BrandFood>>()
                // The first pass registers every top-level food as a key with an empty child list.
                // Keys are kept in BrandFood's natural ordering, so the map iterates in that
                // order.
                for (food in brandFoods) {
                    if ("0" != food.parentId && !TextUtils.isEmpty(food.parentId)) {
                        continue
                    }
                    tree[food] = ArrayList()
                }
                for (food in brandFoods) {
                    val parentId = food.parentId ?: ""
                    // Each food gets a linear scan over the top-level keys. A food whose parentId
                    // matches none of them is dropped, for example a child of a child.
                    val parent = tree.keys.firstOrNull { parentId == it.id }
                    if (parent != null) {
                        tree[parent]?.add(food)
                    }
                }
                tree
            }
            else -> {
                val recipe = p1 as Recipe
                // A recipe whose userId equals the stored access token is deleted outright; any
                // other recipe is only removed from the collection. In both cases a failed request
                // is replaced through onErrorReturn with a PostResponse built from the Throwable.
                // The Observable is returned unsubscribed.
                if (AppHolder.defaultInstance.accessToken == recipe.userId) {
                    val request: Observable<PostResponse> = repository.requestManager.api.deleteRecipe(recipe.id)
                    request.onErrorReturn(RxLambdaAdapter(RecipeSaveMapper(recipe, 1), 10) as io.reactivex.functions.Function<Throwable, PostResponse>)
                } else {
                    val request: Observable<PostResponse> = repository.requestManager.api.removeRecipeFromCollection(recipe.id)
                    request.onErrorReturn(RxLambdaAdapter(RecipeSaveMapper(recipe, 2), 12) as io.reactivex.functions.Function<Throwable, PostResponse>)
                }
            }
        }
    }
}
