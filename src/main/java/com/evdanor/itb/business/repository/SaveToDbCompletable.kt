package com.evdanor.itb.business.repository

/**
 * Writes items through the DAO picked by caseIndex, then completes. The second constructor selects
 * the mapping branch (caseIndex 4).
 */
class SaveToDbCompletable(
    val owner: FoodRepository,
    val items: List<Any>,
    val caseIndex: Int
) : bf.e {

    constructor(items: List<Any>, owner: FoodRepository) : this(owner, items, 4)

    override fun b(emitter: io.reactivex.internal.operators.completable.c) {
        when (caseIndex) {
            0 -> {
                owner.foodDao.insertAll(items)
                di.c.a("BaseRepository :%s", "saveResultsToDb")
                // onComplete is reached only after insertAll returns; if the insert throws, the
                // emitter never completes here.
                emitter.onComplete()
            }

            1 -> {
                owner.recipeDao.insertAll(items)
                emitter.onComplete()
            }

            2 -> {
                owner.recipeDao.insertAll(items)
                emitter.onComplete()
            }

            3 -> {
                owner.trackerDao.insertAll(items)
                di.c.a("BaseRepository :%s", "saveTrackerItemsToDb")
                emitter.onComplete()
            }

            else -> {
                // Any caseIndex outside 0 to 3 maps each item before the recipe insert.
                val mapper = RepositoryMapper(6)
                val map = com.google.common.collect.x0_2.P(items, RecipeFunctionAdapter(mapper))
                owner.recipeDao.insertAll(map)
                di.c.a("BaseRepository :%s", "saveRecipeToDb")
                emitter.onComplete()
            }
        }
    }
}
