/*
 * Stores one tracker item and then one recipe, marking each as unsynced before it is inserted and
 * logging after each write. If the tracker insert throws, the recipe is never written.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem

class SaveTrackerItemAndRecipeCoroutine(
    private val item: TrackerItem,
    private val owner: TrackerRepository,
    private val recipe: Recipe
) {

    suspend fun run() {
        val items = arrayOfNulls<TrackerItem>(1)
        // The flag is set on the object passed in, so the caller's instance changes as well.
        item.isSynced = false
        items[0] = item
        owner.trackerDao.insertItem(*items.requireNoNulls())
        di.Logger2.log("BaseRepository :%s", "saveTrackerItemToDb")
        val recipes = arrayOfNulls<Recipe>(1)
        recipe.isSynced = false
        recipes[0] = recipe
        owner.recipeDao.insertRecipeArray(*recipes.requireNoNulls())
        di.Logger2.log("BaseRepository :%s", "SaveTrackRecipe")
    }
}
