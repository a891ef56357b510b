/*
 * Writes one item to storage, with index picking the target. Index 0 casts the item to Recipe,
 * sets its ownerId to path and inserts it through the repository's recipe DAO. Any other index
 * casts it to a list and stores the list's Gson JSON in the memory cache, keyed by path. An item
 * of the wrong type makes the cast throw.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.google.gson.Gson

class CacheListWriter(val receiver: FoodRepository, val path: String, val index: Int) : (Any?) -> Any? {

    /**
     * Takes path first, swapped relative to the primary constructor, and fixes index at 0, so the
     * instance takes the recipe-insert branch.
     */
    constructor(path: String, receiver: FoodRepository) : this(receiver, path, 0)

    override fun invoke(item: Any?): Any? {
        when(index) {
            0 -> {
                val vararg = arrayOfNulls<Recipe>(1)
                val recipe = item as Recipe
                // This changes the caller's recipe object, so it keeps path as its owner after the
                // call.
                recipe.ownerId = path
                vararg[0] = recipe
                // The single recipe is spread into the vararg insert; requireNoNulls passes
                // because slot 0 was just filled.
                receiver.mRecipeDao.insertRecipeArray(*vararg.requireNoNulls())
            }
            1 -> {
                val list = item as List<*>
                // An empty list is skipped, so any value already cached under path stays
                // unchanged.
                if (!(list).isEmpty()) {
                    val key = path
                    val value = Gson().toJson(list)
                    receiver.memoryCache.cache.put(key, value)
                }
            }
            2 -> {
                val list = item as List<*>
                if (!(list).isEmpty()) {
                    val key = path
                    val value = Gson().toJson(list)
                    receiver.memoryCache.cache.put(key, value)
                }
            }
            3 -> {
                val list = item as List<*>
                if (!(list).isEmpty()) {
                    val key = path
                    val value = Gson().toJson(list)
                    receiver.memoryCache.cache.put(key, value)
                }
            }
            else -> {
                val list = item as List<*>
                if (!(list).isEmpty()) {
                    val key = path
                    val value = Gson().toJson(list)
                    receiver.memoryCache.cache.put(key, value)
                }
            }
        }
        return when(index) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                Unit
            }
            3 -> {
                Unit
            }
            else -> {
                Unit
            }
        }
    }
}
