/*
 * When the Completable is subscribed, writes the list of entities into the DAO that caseIndex
 * selects, then completes: case 0 stores foods, cases 1 and 2 store recipes, and case 3 stores
 * tracker items. The list is cast without a check, so its elements must match the chosen case.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.TrackerItem

class SaveToDbCompletable(
    val owner: FoodRepository,
    val items: List<Any>,
    val caseIndex: Int
) : io.reactivex.CompletableOnSubscribe {

    constructor(items: List<Any>, owner: FoodRepository) : this(owner, items, 4)

    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        when (caseIndex) {
            0 -> {
                owner.mFoodDao.insertFoodList(items as List<Food>)
                di.Logger2.log("BaseRepository :%s", "saveResultsToDb")
                emitter.onComplete()
            }

            1 -> {
                owner.mRecipeDao.insertRecipes(items as List<Recipe>)
                emitter.onComplete()
            }

            2 -> {
                owner.mRecipeDao.insertRecipes(items as List<Recipe>)
                emitter.onComplete()
            }

            3 -> {
                owner.mTrackerDao.insertItems(items as List<TrackerItem>)
                di.Logger2.log("BaseRepository :%s", "saveTrackerItemsToDb")
                emitter.onComplete()
            }

            else -> error("No SaveToDbCompletable body for case $caseIndex (SaveToDbCompletableRest.kt)")
        }
    }
}
