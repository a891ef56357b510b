/*
 * Serves as the body of a Completable: in custom mode it turns a NO_RECENT source into CUSTOM and
 * marks the food unsynced, then inserts the food through the repository's food DAO, logs, and
 * completes.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.enums.FoodSource
import di.Logger2
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/** Saves the food as is, or, when built with the food first, as an unsynced custom food. */
class SaveFoodToDbCompletable private constructor(
    private val repository: TrackerRepository,
    private val food: Food,
    private val markAsCustom: Boolean
) : CompletableOnSubscribe {

    constructor(repository: TrackerRepository, food: Food) : this(repository, food, false)

    /**
     * Only the argument order differs from the other constructor; putting the food first selects
     * custom mode.
     */
    constructor(food: Food, repository: TrackerRepository) : this(repository, food, true)

    override fun subscribe(emitter: CompletableEmitter) {
        if (markAsCustom) {
            // Other sources keep their value.
            if (food.sourceType == FoodSource.NO_RECENT) {
                food.sourceType = FoodSource.CUSTOM
            }
            food.isSynced = false
        }
        repository.foodDao.insertFoodArray(food)
        Logger2.log("TrackerRepository :%s", "saveResultToDb")
        emitter.onComplete()
    }
}
